/*
 * Empty abstract base for the backgammon AI, adding nothing to BaseObject.
 */
package com.landevel.client.backgammon.model.AI;

import com.landevel.client.framework.tools.BaseObject;

public abstract class AIBase extends BaseObject {

	public AIBase() {
	}

}
