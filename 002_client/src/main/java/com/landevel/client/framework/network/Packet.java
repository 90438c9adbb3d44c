/*
 * Immutable message value made of a code, an optional sub-code and optional text. Absent codes are
 * -1 and absent text is null. NetworkClient.enqueue uses the copy constructor to store its own
 * instance.
 */
package com.landevel.client.framework.network;

public final class Packet {
   private int code;
   private int subCode;
   private String text;

   public Packet() {
      this.code = -1;
      this.subCode = -1;
   }

   public Packet(int msgCode) {
      this.code = msgCode;
      this.subCode = -1;
   }

   public Packet(int msgCode, int msgSubCode) {
      this.code = msgCode;
      this.subCode = msgSubCode;
   }

   public Packet(int msgCode, String msgText) {
      this.code = msgCode;
      this.subCode = -1;
      this.text = msgText;
   }

   public Packet(int msgCode, int msgSubCode, String msgText) {
      this.code = msgCode;
      this.subCode = msgSubCode;
      this.text = msgText;
   }

   /**
    * Copies field by field; the text reference is shared, and String contents cannot change.
    */
   public Packet(Packet msg) {
      this.code = msg.code;
      this.subCode = msg.subCode;
      this.text = msg.text;
   }

   public final int getCode() {
      return this.code;
   }

   public final int getSubCode() {
      return this.subCode;
   }

   public final String getText() {
      return this.text;
   }
}
