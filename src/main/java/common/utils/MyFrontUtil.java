/*
 * Sets text on a TextView or Button with one range colored by the watch_name_color string
 * resource, which Color.parseColor turns into a color. Each overload builds a SpannableString,
 * applies a ForegroundColorSpan and sets the result, and does nothing when a required argument is
 * null.
 */
package common.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import com.selravan.kids.R;

public class MyFrontUtil {
	

	/**
	 * Colors only the leading watch_name, which is followed by the de string resource and then
	 * name.
	 */
	public static void initTextViewText(Context context, TextView tv,String watch_name,String name) {
		if(watch_name != null && name != null && tv !=null){
			String watch_name_color=context.getString(R.string.watch_name_color);
			ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(watch_name_color));
			SpannableString titlename = new SpannableString(watch_name +context.getString(R.string.de)+name);
			// EXCLUSIVE_INCLUSIVE means text inserted at the span's end takes the color, while
			// text inserted at its start does not.
			titlename.setSpan(span, 0, watch_name.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			tv.setText(titlename);
		}
		
	}
	
	
	/**
	 * The caller gives the colored range as offsets into title_left + watch_name + title_right:
	 * for title_left "Hi " and watch_name "Tom", passing 3 and 6 colors just the name, and offsets
	 * outside the text make setSpan throw.
	 */
	public static void initTextViewText(Context context, TextView tv,String watch_name,String title_left,String title_right,int length_left,int length_right) {
		if(watch_name != null && title_left != null && tv !=null&&title_right!=null){
			String watch_name_color=context.getString(R.string.watch_name_color);
			ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(watch_name_color));
			SpannableString titlename = new SpannableString(title_left +watch_name+title_right);
			titlename.setSpan(span, length_left, length_right,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			tv.setText(titlename);
		}
		
	}
	public static void initTextViewText(Context context, Button bt,String watch_name,String title_left,String title_right,int length_left,int length_right) {
		if(watch_name != null && title_left != null && bt !=null&&title_right!=null){
			String watch_name_color=context.getString(R.string.watch_name_color);
			ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(watch_name_color));
			SpannableString titlename = new SpannableString(title_left +watch_name+title_right);
			titlename.setSpan(span, length_left, length_right,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			bt.setText(titlename);
		}
		
	}
	
	/**
	 * The text is watch_name followed by title, so passing 0 and watch_name.length() colors the
	 * name alone.
	 */
	public static void initTextViewText(Context context, TextView tv,String watch_name,String title,int length_left,int length_right) {
		if(watch_name != null && tv !=null&&title!=null){
			String watch_name_color=context.getString(R.string.watch_name_color);
			ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(watch_name_color));
			SpannableString titlename = new SpannableString(watch_name+title);
			titlename.setSpan(span, length_left, length_right,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			tv.setText(titlename);
		}
		
	}
	
}
