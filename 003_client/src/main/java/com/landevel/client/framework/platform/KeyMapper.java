/*
 * Turns raw MIDP key codes into the framework's key codes and posts each as an ApplicationEvent of
 * type 5. All state is static and shared across calls: the last key and its time drive multi-tap,
 * where repeated presses of one digit within a second step through a cycle of codes, and key 48
 * toggles an alternate code set. In input mode 1 each digit maps to one fixed code and there is no
 * toggle. dispatchKey is the entry point, and mapKey has to see every press in order for the
 * repeat count to stay right.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.Application;
import com.landevel.client.framework.ApplicationEvent;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.TimeUtil;

public final class KeyMapper {
   /**
    * Flipped by key 48 outside input mode 1; selects the second code set for digits 50 to 57.
    */
   private static boolean alternate = false;
   /**
    * False when the press repeated the previous key within a second; dispatchKey reads it.
    */
   private static boolean clickAllowed = true;
   private static int lastKey = 0;
   /**
    * Presses after the first in the current run; reset to 0 by a new key or a one-second gap.
    */
   private static int repeatCount = 0;
   /**
    * Updated on every mapped press, so the one-second window runs from the last press, not the
    * first.
    */
   private static long lastKeyTime;

   private static int mapKey(int keyCode) {
      boolean numericMode = 1 == Game.getViewManager().getInputMode();
      // Key 48 outside input mode 1 only toggles alternate and returns 71 either way; it returns
      // before the repeat tracking, so lastKey, lastKeyTime, repeatCount and clickAllowed keep the
      // values from the press before.
      if (keyCode == 48 && !alternate && !numericMode) {
         alternate = true;
         return 71;
      } else if (keyCode == 48 && alternate && !numericMode) {
         alternate = false;
         return 71;
      } else {
         // Repeated presses of the same key within a second cycle through its characters
         if (lastKey != keyCode || TimeUtil.now() - lastKeyTime >= 1000L) {
            clickAllowed = true;
            repeatCount = 0;
         } else {
            clickAllowed = false;
            ++repeatCount;
         }

         lastKey = keyCode;
         // Key codes with no case below map to 0.
         int result = 0;
         switch(keyCode) {
         case -22:
            result = 4097;
            break;
         case -21:
            result = 108;
            break;
         case -10:
            result = 73;
            break;
         case -8:
            result = 74;
            break;
         case -7:
            result = 108;
            break;
         case -6:
            result = 4097;
            break;
         case -5:
            result = 73;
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
         case 35:
            result = 91;
            break;
         case 42:
            result = 96;
            break;
         // In input mode 1 key 48 gives 53; outside that mode it never gets here, since the toggle
         // branch above returns first.
         case 48:
            if (numericMode) {
               result = 53;
            } else if (repeatCount % 2 == 0) {
               result = 53;
            } else if (repeatCount % 2 == 1) {
               result = 53;
            }
            break;
         // Key 49 steps through 27 codes: four quick presses give 82, 90, 85, 100, and the 28th
         // wraps back to 82.
         case 49:
            if (numericMode) {
               result = 54;
            } else if (repeatCount % 27 == 0) {
               result = 82;
            } else if (repeatCount % 27 == 1) {
               result = 90;
            } else if (repeatCount % 27 == 2) {
               result = 85;
            } else if (repeatCount % 27 == 3) {
               result = 100;
            } else if (repeatCount % 27 == 4) {
               result = 54;
            } else if (repeatCount % 27 == 5) {
               result = 53;
            } else if (repeatCount % 27 == 6) {
               result = 99;
            } else if (repeatCount % 27 == 7) {
               result = 86;
            } else if (repeatCount % 27 == 8) {
               result = 95;
            } else if (repeatCount % 27 == 9) {
               result = 84;
            } else if (repeatCount % 27 == 10) {
               result = 83;
            } else if (repeatCount % 27 == 11) {
               result = 76;
            } else if (repeatCount % 27 == 12) {
               result = 77;
            } else if (repeatCount % 27 == 13) {
               result = 92;
            } else if (repeatCount % 27 == 14) {
               result = 93;
            } else if (repeatCount % 27 == 15) {
               result = 97;
            } else if (repeatCount % 27 == 16) {
               result = 98;
            } else if (repeatCount % 27 == 17) {
               result = 78;
            } else if (repeatCount % 27 == 18) {
               result = 79;
            } else if (repeatCount % 27 == 19) {
               result = 80;
            } else if (repeatCount % 27 == 20) {
               result = 87;
            } else if (repeatCount % 27 == 21) {
               result = 88;
            } else if (repeatCount % 27 == 22) {
               result = 93;
            } else if (repeatCount % 27 == 23) {
               result = 94;
            } else if (repeatCount % 27 == 24) {
               result = 101;
            } else if (repeatCount % 27 == 25) {
               result = 91;
            } else if (repeatCount % 27 == 26) {
               result = 96;
            }
            break;
         // Digits 50 to 54 and 56 cycle with period 4, and 55 and 57 with period 5; the last step
         // of each cycle gives the same code as input mode 1. Three quick presses of 50 give 1, 2,
         // 3 (27, 28, 29 with alternate set), the fourth gives 55 and the fifth wraps to 1.
         case 50:
            if (numericMode) {
               result = 55;
            } else if (repeatCount % 4 == 0) {
               result = !alternate ? 1 : 27;
            } else if (repeatCount % 4 == 1) {
               result = !alternate ? 2 : 28;
            } else if (repeatCount % 4 == 2) {
               result = !alternate ? 3 : 29;
            } else if (repeatCount % 4 == 3) {
               result = 55;
            }
            break;
         case 51:
            if (numericMode) {
               result = 56;
            } else if (repeatCount % 4 == 0) {
               result = !alternate ? 4 : 30;
            } else if (repeatCount % 4 == 1) {
               result = !alternate ? 5 : 31;
            } else if (repeatCount % 4 == 2) {
               result = !alternate ? 6 : 32;
            } else if (repeatCount % 4 == 3) {
               result = 56;
            }
            break;
         case 52:
            if (numericMode) {
               result = 57;
            } else if (repeatCount % 4 == 0) {
               result = !alternate ? 7 : 33;
            } else if (repeatCount % 4 == 1) {
               result = !alternate ? 8 : 34;
            } else if (repeatCount % 4 == 2) {
               result = !alternate ? 9 : 35;
            } else if (repeatCount % 4 == 3) {
               result = 57;
            }
            break;
         case 53:
            if (numericMode) {
               result = 58;
            } else if (repeatCount % 4 == 0) {
               result = !alternate ? 10 : 36;
            } else if (repeatCount % 4 == 1) {
               result = !alternate ? 11 : 37;
            } else if (repeatCount % 4 == 2) {
               result = !alternate ? 12 : 38;
            } else if (repeatCount % 4 == 3) {
               result = 58;
            }
            break;
         case 54:
            if (numericMode) {
               result = 59;
            } else if (repeatCount % 4 == 0) {
               result = !alternate ? 13 : 39;
            } else if (repeatCount % 4 == 1) {
               result = !alternate ? 14 : 40;
            } else if (repeatCount % 4 == 2) {
               result = !alternate ? 15 : 41;
            } else if (repeatCount % 4 == 3) {
               result = 59;
            }
            break;
         case 55:
            if (numericMode) {
               result = 60;
            } else if (repeatCount % 5 == 0) {
               result = !alternate ? 16 : 42;
            } else if (repeatCount % 5 == 1) {
               result = !alternate ? 17 : 43;
            } else if (repeatCount % 5 == 2) {
               result = !alternate ? 18 : 44;
            } else if (repeatCount % 5 == 3) {
               result = !alternate ? 19 : 45;
            } else if (repeatCount % 5 == 4) {
               result = 60;
            }
            break;
         case 56:
            if (numericMode) {
               result = 61;
            } else if (repeatCount % 4 == 0) {
               result = !alternate ? 20 : 46;
            } else if (repeatCount % 4 == 1) {
               result = !alternate ? 21 : 47;
            } else if (repeatCount % 4 == 2) {
               result = !alternate ? 22 : 48;
            } else if (repeatCount % 4 == 3) {
               result = 61;
            }
            break;
         case 57:
            if (numericMode) {
               result = 62;
            } else if (repeatCount % 5 == 0) {
               result = !alternate ? 23 : 49;
            } else if (repeatCount % 5 == 1) {
               result = !alternate ? 24 : 50;
            } else if (repeatCount % 5 == 2) {
               result = !alternate ? 25 : 51;
            } else if (repeatCount % 5 == 3) {
               result = !alternate ? 26 : 52;
            } else if (repeatCount % 5 == 4) {
               result = 62;
            }
            break;
         case 122:
            result = 108;
            break;
         case 123:
            result = 4097;
         }

         // Stamped after mapping so the next press is timed against this one.
         lastKeyTime = TimeUtil.now();
         return result;
      }
   }

   /**
    * A repeated press in input mode 0 first posts key 74, then the new code, unless the new code
    * is 63, 64, 65, 66, 73 or 74. Pressing 50 twice within a second in mode 0 posts (5, 1), then
    * (5, 74) and (5, 2).
    */
   public static void dispatchKey(int keyCode, Application application) {
      int mappedKey = mapKey(keyCode);
      if (Game.getViewManager().getInputMode() == 0 && mappedKey != 73 && mappedKey != 63 && mappedKey != 64 && mappedKey != 74 && mappedKey != 66 && mappedKey != 65 && !isClickAllowed()) {
         application.postEvent(new ApplicationEvent(5, 74));
      }

      application.postEvent(new ApplicationEvent(5, mappedKey));
   }

   private static boolean isClickAllowed() {
      return clickAllowed;
   }
}
