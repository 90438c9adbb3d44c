/*
 * Manages four dice slots and their own linear congruential random generator. roll fills slots 0
 * and 1 and, on doubles, copies the value into slots 2 and 3. On doubles, useDie and releaseDie
 * ignore the index and take slots in a fixed order, so releases undo the latest use; otherwise
 * they act on the given slot. isTurnExhausted and countUnused look at two or four slots depending
 * on isDoubles.
 */
package com.landevel.client.backgammon.model;

import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.ByteBuffer;

public final class Dice extends BaseObject {

	private long seed;
	private Die[] dice;

	public Dice() {
		dice = new Die[4];
		seed = 0;

		for (int i = 0; i < 4; i++) {
			dice[i] = new Die(this);
		}
	}

	public final void setSeed(long value) {
		seed = value;
	}

	private int nextRandom() {
		seed = 214013 * seed + 2531011;
		// Keeps bits 16 to 30 of the updated seed, giving 0 to 32767.
		return (int) ((seed >> 16) & 0x7FFF);
	}

	/**
	 * Starting from seed 0, the first draw is 2531011 >> 16 = 38, so the first die is 1 + 38 % 6 =
	 * 3.
	 */
	public final void roll() {
		clearUsed();

		int d1 = 1 + (nextRandom() % 6);
		int d2 = 1 + (nextRandom() % 6);
		dice[0].value = d1;
		dice[1].value = d2;

		// Doubles are judged only by slots 0 and 1; without doubles, slots 2 and 3 keep older
		// values.
		if (isDoubles()) {
			dice[2].value = d1;
			dice[3].value = d1;
		}
	}

	public final void clearUsed() {
		for (int i = 0; i < 4; i++) {
			dice[i].used = false;
		}
	}

	public final int getDieValue(int index) {
		return dice[index].value;
	}

	public final void releaseDie(int index) {
		Die pDie = null;

		// Frees the first used slot from 0 upward, which is the last one useDie took. For example,
		// after slots 3 and 2 were used, slot 2 is freed.
		if (isDoubles()) {
			if (dice[0].used) {
				pDie = dice[0];
			}
			else if (dice[1].used) {
				pDie = dice[1];
			}
			else if (dice[2].used) {
				pDie = dice[2];
			}
			else {
				pDie = dice[3];
			}
		}
		else {
			pDie = dice[index];
		}

		pDie.used = false;
	}

	public final void useDie(int index) {
		Die pDie = null;

		// Used slots fill from 3 downward.
		if (isDoubles()) {
			if (!dice[3].used) {
				pDie = dice[3];
			}
			else if (!dice[2].used) {
				pDie = dice[2];
			}
			else if (!dice[1].used) {
				pDie = dice[1];
			}
			else {
				pDie = dice[0];
			}
		}
		else {
			pDie = dice[index];
		}

		pDie.used = true;
	}

	public final boolean isDieUsed(int index) {
		return dice[index].used;
	}

	public final boolean isTurnExhausted() {
		if (isDoubles()) {
			if (dice[0].used && dice[1].used && dice[2].used && dice[3].used) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			if (dice[0].used && dice[1].used) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	public final boolean isDoubles() {
		if (dice[0].value == dice[1].value) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * For example, a non-double roll with only die 0 used gives 2 - 1 = 1.
	 */
	public final int countUnused() {
		if (!isDoubles()) {
			return 2 - ((isDieUsed(0) ? 1 : 0) + (isDieUsed(1) ? 1 : 0));
		}
		return 4 - ((isDieUsed(0) ? 1 : 0) + (isDieUsed(1) ? 1 : 0) + (isDieUsed(2) ? 1 : 0) + (isDieUsed(3) ? 1 : 0));
	}

	public final void writeState(ByteBuffer d1) {
		// The seed is saved too, so after readState the generator continues the same sequence.
		d1.writeLong2(seed);

		int numDice = 4;

		for (int i = 0; i < numDice; i++) {
			d1.writeInt2(dice[i].value);
			d1.writeBoolean2(dice[i].used);
		}
	}

	public final void readState(ByteBuffer d1) {
		seed = d1.readLong2();

		int numDice = 4;

		for (int i = 0; i < numDice; i++) {
			dice[i].value = d1.readInt2();
			dice[i].used = d1.readBoolean2();
		}
	}

}
