package com.cyvabex.cloud.juslogin;

public final class R {
	public static final class style
	{
		public static final int hwpush_NoActionBar = 2131427756;
	}

	public static final class string
	{
		public static final int app_name = 2131230794;
		public static final int cloudpush_app_name = 2131231596;
		public static final int hwpush_ability_value = 2131231619;
		public static final int hwpush_cancel = 2131231620;
		public static final int hwpush_collect = 2131231621;
		public static final int hwpush_collect_tip = 2131231622;
		public static final int hwpush_collect_tip_known = 2131231623;
		public static final int hwpush_delete = 2131231624;
		public static final int hwpush_deltitle = 2131231625;
		public static final int hwpush_dialog_limit_message = 2131231626;
		public static final int hwpush_dialog_limit_ok = 2131231627;
		public static final int hwpush_dialog_limit_title = 2131231628;
		public static final int hwpush_forward = 2131231629;
		public static final int hwpush_goback = 2131231630;
		public static final int hwpush_loading_title = 2131231631;
		public static final int hwpush_msg_collect = 2131231632;
		public static final int hwpush_msg_favorites = 2131231633;
		public static final int hwpush_no_collection = 2131231634;
		public static final int hwpush_refresh = 2131231635;
		public static final int hwpush_request_provider_permission = 2131231636;
		public static final int hwpush_richmedia = 2131231637;
		public static final int hwpush_selectall = 2131231638;
		public static final int hwpush_unselectall = 2131231639;
	}

	public static final class plurals
	{
		public static final int hwpush_delete_tip = 2131755008;
	}

	public static final class id
	{
		public static final int none = 2131689493;
		
	}

	public static final class drawable
	{
		public static final int ic_launcher = 2130838064;
	}

	public static final class color
	{
		public static final int hwpush_bgcolor = 2131624064;// 背景颜色
		public static final int hwpush_black = 2131624065;// 黑色
		public static final int hwpush_black_color = 2131624066;
		public static final int hwpush_bt_txt_nor = 2131624067;// 按钮可用颜色
		public static final int hwpush_select_color = 2131624068;// 选择颜色
		public static final int hwpush_text_color_history_url = 2131624069;// 历史字体颜色
		public static final int hwpush_text_color_snapshot_title = 2131624070;// 截图字体颜色
		public static final int hwpush_white = 2131624071;
	}
}
