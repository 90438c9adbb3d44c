/*
 * Abstract parser that turns a LoginInfo into an int code and reports a name.
 */
package com.landevel.client.framework.network;

public abstract class Parser {

	public abstract int parse(LoginInfo info);

	public abstract String getName();
}
