/*
 * Control factory that builds the mail, buddies and in-game menu panels for type ids 9, 10 and 12.
 * Every other id is passed to the base factory, whose result is returned unchanged.
 */
package com.landevel.client.framework.mrdframework.view;

import com.landevel.client.framework.mrdframework.view.panels.BuddiesPanel;
import com.landevel.client.framework.mrdframework.view.panels.IngameMenuPanel;
import com.landevel.client.framework.mrdframework.view.panels.MailPanel;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.ControlFactory;

public class MrdViewFactory extends ControlFactory
{
	public ContainerControl createControl(int type)
	{
		ContainerControl control;

		switch (type)
		{
		case 9: control = new MailPanel();	break;
		case 10: control = new BuddiesPanel();	break;
		case 12: control = new IngameMenuPanel();	break;
		default:
			control = super.createControl(type);
		}

		return control;
	}
}
