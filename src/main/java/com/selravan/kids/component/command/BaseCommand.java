/*
 * One-method contract: execute runs the command and returns an integer status.
 */
package com.selravan.kids.component.command;

public interface BaseCommand {

    int execute();
}
