/*
 * Holds one die's value and used flag; its Dice argument is ignored.
 */
package com.landevel.client.backgammon.model;

final class Die {

	public int value;

	public boolean used;

	Die(Dice pp) {
	}

}
