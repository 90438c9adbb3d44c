/*
 * Abstract listener with an update() hook and a command handler that returns a boolean.
 */
package com.landevel.client.framework.view;

public abstract class ControlListener {

    public abstract void update();

    public abstract boolean handleCommand(String theCommandText);
}
