/*
 * Keeps each named file as record 1 of a MIDP RecordStore named "com.landevel.world.<game
 * code>.<name>". Static state picks the game code: normally the screen manager's "GameCode" entry,
 * or after setGameCode a fixed code whose stores are searched across several suites and created
 * shareable. openRecord must come first: it opens or creates the store, seeds a one-byte
 * placeholder record, and in mode 0 caches record 1 for read and getSize; write replaces record 1
 * and isOpen closes the store.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.Logger;
import com.landevel.client.framework.tools.RecordStore2;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class RecordStorage extends RecordStore2 {
   /**
    * Set by openRecord and used by write and isOpen; null until an open finds or creates a store.
    */
   private RecordStore store = null;
   private int recordSize = 0;
   /**
    * Copy of record 1 taken by a mode 0 open; write does not refresh it.
    */
   private byte[] recordData;
   /**
    * Added to a store with no records, so record 1 exists for getRecord and setRecord after an
    * open.
    */
   private byte[] emptyRecord = new byte[1];
   /**
    * Static, so one setGameCode call changes record names for every instance.
    */
   static boolean customStoreEnabled = false;
   static String customGameCode = "";

   /**
    * For example, with game code "sh", name "C4" gives "com.landevel.world.sh.C4".
    */
   private String buildRecordName(String name) {
      StringBuffer buffer;
      (buffer = new StringBuffer()).append("com.landevel.world.").append(getGameCode()).append(".").append(name);
      return buffer.toString();
   }

   private static String getGameCode() {
      return customStoreEnabled ? customGameCode : Game.getScreenManager().getString("GameCode");
   }

   public static void setGameCode(String gameCode) {
      customStoreEnabled = true;
      customGameCode = gameCode;
   }

   /**
    * Leaves customGameCode as it was; only the flag decides which code is used.
    */
   public static void clearGameCode() {
      customStoreEnabled = false;
   }

   /**
    * Mode 0 succeeds only when record 1 holds more than one byte, so a new store or one holding
    * just the placeholder returns false. Mode 1 returns true once the store is open. Other modes
    * return false, and exceptions are logged with the result reached so far returned.
    */
   public final boolean openRecord(String name, int mode) {
      boolean opened = false;
      String recordName = this.buildRecordName(name);
      Logger.log((new StringBuffer()).append("File open => ").append(recordName).toString());

      try {
         if (0 == mode) {
            this.store = openStore(recordName, 0);
            if (null == this.store) {
               return false;
            }

            if (this.isEmpty()) {
               this.store.addRecord(this.emptyRecord, 0, this.emptyRecord.length);
            }

            try {
               this.recordData = this.store.getRecord(1);
               this.recordSize = this.recordData.length;
               opened = this.recordSize > 1;
            } catch (Exception e) {
               Assert.assertTrue(false, (new StringBuffer()).append("PDBFile.Open, error opening file record maybe empty.=> ").append(e).toString());
               this.recordSize = 0;
               return false;
            }
         } else if (1 == mode) {
            this.store = openStore(recordName, 1);
            if (null == this.store) {
               return false;
            }

            if (this.isEmpty()) {
               this.store.addRecord(this.emptyRecord, 0, this.emptyRecord.length);
            }

            opened = true;
         } else {
            Assert.assertTrue(false, "PDBFile.Open, Append open mode not yet implemented.");
         }
      } catch (Exception e) {
         Logger.log((new StringBuffer()).append("Error while opening platform specific storage.").append(e).toString());
      }

      return opened;
   }

   public final boolean isOpen() {
      boolean closed = false;

      try {
         this.store.closeRecordStore();
         closed = true;
      } catch (Exception e) {
         Logger.log((new StringBuffer()).append("Error while closing platform specific storage.").append(e).toString());
      }

      return closed;
   }

   public final boolean deleteRecord(String name) {
      String recordName = this.buildRecordName(name);
      System.out.println((new StringBuffer()).append("File DELETE => ").append(recordName).toString());

      try {
         openStore(recordName, 2);
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Copies the first length bytes of the cached record; length must not exceed getSize, or the
    * array access throws.
    */
   public final int read(byte[] buffer, int length) {
      int index;
      for(index = 0; index < length; ++index) {
         buffer[index] = this.recordData[index];
      }

      return index;
   }

   /**
    * Overwrites record 1 with data[0..length) and returns length, or 0 if the store rejects it;
    * getSize still reports the size read at open.
    */
   public final int write(byte[] data, int length) {
      int written = 0;

      try {
         this.store.setRecord(1, data, 0, length);
         written = length;
      } catch (Exception e) {
         Logger.log("Error while writing to platform specific storage.");
      }

      return written;
   }

   public final int getSize() {
      return this.recordSize;
   }

   /**
    * Counts records through an enumeration that is destroyed afterwards; an error during the count
    * is treated as empty.
    */
   private boolean isEmpty() {
      if (this.store == null) {
         return true;
      } else {
         try {
            RecordEnumeration enumeration = this.store.enumerateRecords(null, null, false);
            boolean empty = enumeration.numRecords() == 0;
            enumeration.destroy();
            return empty;
         } catch (Exception e) {
            Logger.log((new StringBuffer()).append("Error while checking for empty platform specific storage.").append(e).toString());
            return true;
         }
      }
   }

   /**
    * Whatever the mode, a store that is found is returned as is; only when none opens is one
    * created. In shared mode creation uses AUTHMODE_ANY (1) with writes allowed, so other suites
    * can open it too.
    */
   private static RecordStore openStore(String name, int mode) {
      RecordStore recordStore = null;
      if (customStoreEnabled) {
         // A shared store may belong to any of the vendor's suites, so each one is tried in turn
         String[] suiteNames = new String[]{"launcher", "mahjong", "sudoku2", "backgammon", "chess", "poker", "dailyword"};
         int suiteIndex = 0;

         while(true) {
            try {
               // Stops at the first suite whose store opens, skipping suites that throw; after all
               // seven fail, recordStore stays null and creation follows.
               if (suiteIndex >= 7 || (recordStore = RecordStore.openRecordStore(name, "Real Dice", suiteNames[suiteIndex])) != null) {
                  break;
               }
            } catch (Exception e) {
            }

            ++suiteIndex;
         }
      } else {
         try {
            recordStore = RecordStore.openRecordStore(name, false);
         } catch (Exception e) {
         }
      }

      if (recordStore != null && 0 == mode) {
         return recordStore;
      } else if (recordStore != null && 2 == mode) {
         return recordStore;
      } else {
         if (recordStore == null) {
            try {
               if (customStoreEnabled) {
                  recordStore = RecordStore.openRecordStore(name, true, 1, true);
               } else {
                  recordStore = RecordStore.openRecordStore(name, true);
               }
            } catch (Exception e) {
               Logger.log((new StringBuffer()).append("Error while creating storage.").append(e).toString());
            }
         }

         return recordStore;
      }
   }
}
