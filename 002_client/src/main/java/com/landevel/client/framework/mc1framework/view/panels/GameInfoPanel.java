package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.ListBox;

/**
 * Pre-game information (panel 16): a two-column list that subclasses fill with addInfoRow, and an
 * OK button that raises 142.
 */
public abstract class GameInfoPanel extends FormDialog {

	private ListBox infoList = new ListBox();

	public GameInfoPanel() {
		this.infoList.setRegionName("GameInfo_Info_Lst");
		this.infoList.setHeaderHeightKey("None");
		this.infoList.setKeyboardNavigable(false);
		this.infoList.setModal(false);
		this.infoList.addColumn("None");
		this.infoList.addColumn("None");
		this.infoList.setSeparatorsHidden(true);
		this.infoList.setRowHeightKey("InfoListItemHeight");
		this.infoList.setFontName("Text");
		this.infoList.setRowColour(new Color(0));
		this.addChild(this.infoList);
		this.infoList.setVisible(true);
		this.findKeyHandler(1);
		this.setFirstButtonPosition(142);
	}

	/**
	 * Appends one row: left in column 0, right in column 1. Rows accumulate.
	 */
	protected final void addInfoRow(String left, String right) {
		int row = this.infoList.addRow(left);
		this.infoList.setCellText(row, 1, right);
	}
}
