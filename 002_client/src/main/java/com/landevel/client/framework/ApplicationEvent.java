package com.landevel.client.framework;

import com.landevel.client.framework.tools.Assert;

public final class ApplicationEvent {
	public ApplicationEvent() {
	}
	
	public ApplicationEvent(int eventType) {
		
		// set event type
		this.type = eventType;
	}

	public ApplicationEvent(int eventType, int value) {
		
		// set event type
		this.type = eventType;
		
		// set event value
		switch (this.type) {
			// key down
			case 5:
				this.value = value;
				break;
			default: 
				Assert.assertTrue(false,"ApplicationEvent - illegal type");
				break;
		}
	}
	
	
	public int type;
	public int value;
	
}
