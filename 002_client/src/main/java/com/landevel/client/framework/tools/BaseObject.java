/*
 * Empty abstract base class with no members of its own.
 */
package com.landevel.client.framework.tools;

public abstract class BaseObject {

}
