/*
 * Maps raw MIDP key codes to application key codes and posts each one to an Application as an
 * event of type 5. Static fields carry the shift state, the last key, its time and a repeat count
 * across calls, so the whole application shares one handler. Outside input mode 1, quick repeats
 * of a digit key step through a cycle of codes, and key 0 toggles shift and yields 71. In mode 0,
 * dispatchKey sends event 69 before each repeated press.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.ApplicationEvent;
import com.landevel.client.framework.Application;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.TimeUtil;

import javax.microedition.lcdui.Canvas;

public final class KeyInputHandler {
	/**
	 * shiftHeld selects the second code set for keys 2 to 9. firstPress is what dispatchKey reads
	 * to decide on event 69.
	 */
	private static boolean shiftHeld = false;	private static boolean firstPress = true;
	private static int lastKey = 0;	private static int repeatCount = 0;
	private static long lastKeyTime;
	/**
	 * Returns 0 for any code that no case lists.
	 */
	private static int mapKeyCode(int keyCode) {
		int result = 0;
		int currentState = Game.getViewManager().getInputMode();
		boolean inTextInput = 1 == currentState;
		// This early return skips the repeat tracking and the timestamp, so a shift toggle between
		// presses keeps a sequence going: 2, 0, 2 within a second of the first 2 continues the
		// cycle with shift flipped.
		if(keyCode==KEY_NUM0 && !shiftHeld && !inTextInput) {
			shiftHeld = true;
			return 71;
		} else if(keyCode==KEY_NUM0 && shiftHeld && !inTextInput) {
			shiftHeld = false;
			return 71;
		}
		// the same key pressed again within a second cycles through its characters
		if(lastKey!=keyCode || (TimeUtil.now()-lastKeyTime)>=1000l) {
			firstPress = true;			repeatCount = 0;
		} else {
			firstPress = false;
			repeatCount++;
		}
		lastKey = keyCode;
		switch(keyCode) {
		case -22:
		case -6:
		case 123:
			result = 4097;
			break;
		case -21:
		case -7:
		case 122:
			result = 108;
			break;
		case -10:
		case -5:
			result = 73;
			break;
		case -8:
			result = 69;
			break;
		case -4:
			result = 66;
			break;
		case -3:
			result = 65;
			break;
		case -2:
			result = 64;
			break;
		case -1:
			result = 63;
			break;
		case KEY_POUND:
			result = 91;
			break;
		case KEY_STAR:
			result = 96;
			break;
		// Outside input mode 1, key 0 has already returned 71 above, so this case runs only in
		// mode 1.
		case KEY_NUM0:			if(inTextInput || repeatCount%2==0) {
				result = 53;
			} else if(repeatCount%2==1) {
				result = 53;
			}
			break;
		case KEY_NUM1:			if(inTextInput) {
				result = 54;
			} else {
				// Key 1 has a 27-step cycle; for example the fifth quick press (repeatCount 4)
				// gives 54, the same code it has in mode 1.
				switch(repeatCount%27) {
				case 0: result = 82; break;
				case 1: result = 90; break;
				case 2: result = 85; break;
				case 3: result = 100; break;
				case 4: result = 54; break;
				case 5: result = 53; break;
				case 6: result = 99; break;
				case 7: result = 86; break;
				case 8: result = 95; break;
				case 9: result = 84; break;
				case 10: result = 83; break;
				case 11: result = 76; break;
				case 12: result = 77; break;
				case 13: result = 92; break;
				case 14: result = 93; break;
				case 15: result = 97; break;
				case 16: result = 98; break;
				case 17: result = 78; break;
				case 18: result = 79; break;
				case 19: result = 80; break;
				case 20: result = 87; break;
				case 21: result = 88; break;
				case 22: result = 93; break;
				case 23: result = 94; break;
				case 24: result = 101; break;
				case 25: result = 91; break;
				case 26: result = 96; break;
				}
			}
			break;
		case KEY_NUM2:			if(inTextInput) {
				result = 55;
			} else {
				// With shift off, quick presses of 2 give 1, 2, 3, then 55 on the fourth press and
				// 1 again on the fifth. A pause of a second, or a different key, restarts the
				// cycle at 1.
				switch(repeatCount%4) {
				case 0: result = shiftHeld?27:1; break;
				case 1: result = shiftHeld?28:2; break;
				case 2: result = shiftHeld?29:3; break;
				case 3: result = 55; break;
				}
			}
			break;
		case KEY_NUM3:			if(inTextInput) {
				result = 56;
			} else {
				switch(repeatCount%4) {
				case 0: result = shiftHeld?30:4; break;
				case 1: result = shiftHeld?31:5; break;
				case 2: result = shiftHeld?32:6; break;
				case 3: result = 56; break;
				}
			}
			break;
		case KEY_NUM4:			if(inTextInput) {
				result = 57;
			} else {
				switch(repeatCount%4) {
				case 0: result = shiftHeld?33:7; break;
				case 1: result = shiftHeld?34:8; break;
				case 2: result = shiftHeld?35:9; break;
				case 3: result = 57; break;
				}
			}
			break;
		case KEY_NUM5:			if(inTextInput) {
				result = 58;
			} else {
				switch(repeatCount%4) {
				case 0: result = shiftHeld?36:10; break;
				case 1: result = shiftHeld?37:11; break;
				case 2: result = shiftHeld?38:12; break;
				case 3: result = 58; break;
				}
			}
			break;
		case KEY_NUM6:			if(inTextInput) {
				result = 59;
			} else {
				switch(repeatCount%4) {
				case 0: result = shiftHeld?39:13; break;
				case 1: result = shiftHeld?40:14; break;
				case 2: result = shiftHeld?41:15; break;
				case 3: result = 59; break;
				}
			}
			break;
		case KEY_NUM7:			if(inTextInput) {
				result = 60;
			} else {
				// Keys 7 and 9 have five steps before the cycle wraps, while keys 2 to 6 and 8
				// have four.
				switch(repeatCount%5) {
				case 0: result = shiftHeld?42:16; break;
				case 1: result = shiftHeld?43:17; break;
				case 2: result = shiftHeld?44:18; break;
				case 3: result = shiftHeld?45:19; break;
				case 4: result = 60; break;
				}
			}
			break;
		case KEY_NUM8:			if(inTextInput) {
				result = 61;
			} else {
				switch(repeatCount%4) {
				case 0: result = shiftHeld?46:20; break;
				case 1: result = shiftHeld?47:21; break;
				case 2: result = shiftHeld?48:22; break;
				case 3: result = 61; break;
				}
			}
			break;
		case KEY_NUM9:			if(inTextInput) {
				result = 62;
			} else {
				switch(repeatCount%5) {
				case 0: result = shiftHeld?49:23; break;
				case 1: result = shiftHeld?50:24; break;
				case 2: result = shiftHeld?51:25; break;
				case 3: result = shiftHeld?52:26; break;
				case 4: result = 62; break;
				}
			}
			break;
		}
		// The one-second repeat window is measured from this timestamp, so each press in a run
		// extends it.
		lastKeyTime = TimeUtil.now();
		return result;
	}
	/**
	 * Mapping runs first, so firstPress already reflects this press when the 69 decision is made.
	 */
	public static void dispatchKey(int keyName, Application game) {
		int i = mapKeyCode(keyName);
		// True for every result except 63 to 66, 69, 71 and 73. Only those excluded codes skip the
		// extra 69 on a repeat.
		boolean specialKey = 73 != i && 63 != i && 64 != i && 69 != i && 66 != i && 65 != i && 71 != i;
		// multi-tap: a repeated press is preceded by event 69, which removes the previous character
		if(Game.getViewManager().getInputMode()==0 && specialKey&& !isFirstPress())
			game.postEvent(new ApplicationEvent(5, 69));
		game.postEvent(new ApplicationEvent(5, i));
	}
	private static boolean isFirstPress() {
		return firstPress;
	}
	/**
	 * The Canvas key constants are compile-time constants, which lets the switch in mapKeyCode use
	 * them as case labels.
	 */
	private static final int KEY_STAR = Canvas.KEY_STAR;
	private static final int KEY_POUND = Canvas.KEY_POUND;
	private static final int KEY_NUM0 = Canvas.KEY_NUM0;
	private static final int KEY_NUM1 = Canvas.KEY_NUM1;
	private static final int KEY_NUM2 = Canvas.KEY_NUM2;
	private static final int KEY_NUM3 = Canvas.KEY_NUM3;
	private static final int KEY_NUM4 = Canvas.KEY_NUM4;
	private static final int KEY_NUM5 = Canvas.KEY_NUM5;
	private static final int KEY_NUM6 = Canvas.KEY_NUM6;
	private static final int KEY_NUM7 = Canvas.KEY_NUM7;
	private static final int KEY_NUM8 = Canvas.KEY_NUM8;
	private static final int KEY_NUM9 = Canvas.KEY_NUM9;
}
