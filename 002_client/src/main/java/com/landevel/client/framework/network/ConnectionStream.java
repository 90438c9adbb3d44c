package com.landevel.client.framework.network;

/**
 * 数据流接口。
 */
public abstract class ConnectionStream {

	// 返回数据流是否已经连接。
	public abstract boolean isOpen();

	// 返回数据流是否可用。
	public abstract boolean isReady();

	// 接收数据，返回收到的字节数；小于零表示出错。
	public abstract int receive(byte[] buffer);

	// Sends the bytes as they are.
	public abstract void send(byte[] data);

	// Closes the stream.
	public abstract void close();
}
