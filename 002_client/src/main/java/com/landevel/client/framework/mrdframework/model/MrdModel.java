/*
 * Holds the lists that the buddy and mail screens share. Each list is a Vector filled by its add
 * calls and emptied by its clear call, with a selected index that is -1 while nothing is chosen.
 * The message side also keeps one body string for the selected message; clearing the list or
 * selecting another message empties it, so readers get an empty body until setMessageBody stores
 * the fetched text. The country table is static and shared by every instance.
 */
package com.landevel.client.framework.mrdframework.model;

import com.landevel.client.framework.model.AppModel;

import java.util.Vector;

/**
 * Application model of the buddy, mail and launcher flows: the buddy list and the message list
 * fetched from the lobby server, each with a selected index, the body of the selected message,
 * and the country names offered at registration.
 */
public abstract class MrdModel extends AppModel
{
	/**
	 * Country names in alphabetical order, except that index 0 is the United States. The index is
	 * the country id sent at registration and read back from buddy profiles (see CountryNames).
	 */
	private static final String[] COUNTRIES =
	{
		"United States", "Afghanistan", "Albania", "Algeria", "American Samoa", "Andorra", "Angola",
		"Anguilla", "Antarctica", "Antigua and Barbuda", "Argentina", "Armenia", "Aruba", "Australia",
		"Austria", "Azerbaijan", "Bahamas", "Bahrain", "Bangladesh", "Barbados", "Belarus", "Belgium",
		"Belize", "Benin", "Bermuda", "Bhutan", "Bolivia", "Bosnia and Herzegovina", "Botswana",
		"Brazil", "British Indian Ocean Territory", "British Virgin Islands", "Brunei", "Bulgaria",
		"Burkina Faso", "Burundi", "Cambodia", "Cameroon", "Canada", "Cape Verde", "Cayman Islands",
		"Central African Republic", "Chad", "Chile", "China", "Colombia", "Comoros", "Congo",
		"Costa Rica", "Cote d'Ivoire", "Croatia", "Cuba", "Cyprus", "Czech Republic", "Denmark",
		"Djibouti", "Dominica", "Dominican Republic", "East Timor", "Ecuador", "Egypt", "El Salvador",
		"Equatorial Guinea", "Eritrea", "Estonia", "Ethiopia", "Faroe Islands", "Fiji", "Finland",
		"France", "French Guiana", "French Polynesia", "Gabon", "Gambia", "Georgia", "Germany", "Ghana",
		"Gibraltar", "Greece", "Greenland", "Grenada", "Guadeloupe", "Guam", "Guatemala", "Guinea",
		"Guinea-Bissau", "Guyana", "Haiti", "Honduras", "Hong Kong", "Hungary", "Iceland", "India",
		"Indonesia", "Iran", "Iraq", "Ireland", "Israel", "Italy", "Jamaica", "Jan Mayen", "Japan",
		"Jordan", "Kazakhstan", "Kenya", "Kiribati", "Kosovo", "Kuwait", "Kyrgyzstan", "Laos", "Latvia",
		"Lebanon", "Lesotho", "Liberia", "Libya", "Liechtenstein", "Lithuania", "Luxembourg", "Macau",
		"Macedonia", "Madagascar", "Malawi", "Malaysia", "Maldives", "Mali", "Malta", "Marshall Islands",
		"Martinique", "Mauritania", "Mauritius", "Mayotte", "Mexico", "Micronesia", "Moldova", "Monaco",
		"Mongolia", "Morocco", "Mozambique", "Myanmar", "Namibia", "Nepal", "Netherlands",
		"Netherlands Antilles", "New Caledonia", "New Zealand", "Nicaragua", "Niger", "Nigeria",
		"North Korea", "Northern Mariana Islands", "Norway", "Oman", "Pakistan", "Palau", "Panama",
		"Papua New Guinea", "Paraguay", "Peru", "Philippines", "Pitcairn Islands", "Poland", "Portugal",
		"Puerto Rico", "Qatar", "Reunion", "Romania", "Russia", "Rwanda", "Saint Helena",
		"Saint Kitts and Nevis", "Saint Lucia", "Saint Pierre and Miquelon",
		"Saint Vincent and the Grenadines", "Samoa", "San Marino", "Sao Tome and Principe",
		"Saudi Arabia", "Senegal", "Serbia", "Seychelles", "Sierra Leone", "Singapore", "Slovakia",
		"Slovenia", "Solomon Islands", "Somalia", "South Africa", "South Korea", "Spain", "Sri Lanka",
		"Sudan", "Suriname", "Swaziland", "Sweden", "Switzerland", "Syria", "Taiwan", "Tajikistan",
		"Tanzania", "Thailand", "Togo", "Tokelau", "Tonga", "Trinidad and Tobago", "Tristan da Cunha",
		"Tunisia", "Turkey", "Turkmenistan", "Turks and Caicos Islands", "Tuvalu", "Uganda", "Ukraine",
		"United Arab Emirates", "United Kingdom", "Uruguay", "Uzbekistan", "Vanuatu", "Vatican City",
		"Venezuela", "Vietnam", "Virgin Islands", "Wallis and Futuna", "Western Sahara", "Yemen",
		"Zambia", "Zimbabwe"
	};

	/**
	 * Filled only through addBuddy, so each element is a BuddyRecord and the cast in getBuddy
	 * holds.
	 */
	private Vector buddies = new Vector();
	/**
	 * -1 means no buddy is selected; clearBuddies sets it back to -1.
	 */
	private int selectedBuddyIndex = -1;
	private Vector messages = new Vector();
	/**
	 * -1 means no message is selected; clearMessages sets it back to -1.
	 */
	private int selectedMessageIndex = -1;
	/**
	 * Starts empty; clearMessages, and selecting a different message, both reset it to empty.
	 */
	private String messageBody = "";

	//------------------------------------------------------------------------
	public static int getCountryCount()
	{
		// Valid country ids run from 0 to this value minus one.
		return COUNTRIES.length;
	}

	//------------------------------------------------------------------------
	public static String getCountry(int index)
	{
		// There is no range check: an index outside the table throws
		// ArrayIndexOutOfBoundsException. Index 0 gives the United States.
		return COUNTRIES[index];
	}

	//------------------------------------------------------------------------
	/**
	 * True unless the session last went online: Controller.onLoginSuccess sets state 3, and the
	 * offline modes (single player, demo, hot seat) set other states.
	 */
	public final boolean isLocalGame()
	{
		// For example, state 3 gives false, and every other state gives true.
		return 3 != getState();
	}

	//------------------------------------------------------------------------
	/**
	 * The status line drawn under a buddy name. Neither the buddy list nor the profile reply
	 * carries one, so it is empty.
	 */
	public final String getStatusText()
	{
		return "";
	}

	//------------------------------------------------------------------------
	public final void clearBuddies()
	{
		buddies.removeAllElements();
		// The selection is reset together with the list, so an old index cannot point into a new,
		// possibly shorter list.
		selectedBuddyIndex = -1;
	}

	//------------------------------------------------------------------------
	public final void addBuddy(BuddyRecord buddy)
	{
		// Appends at the end and keeps duplicates. The new entry's index is the count before the
		// call.
		buddies.addElement(buddy);
	}

	//------------------------------------------------------------------------
	public final BuddyRecord getBuddy(int index)
	{
		// Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to count
		// minus one, and that includes the -1 of no selection.
		return (BuddyRecord)buddies.elementAt(index);
	}

	//------------------------------------------------------------------------
	public final int getBuddyCount()
	{
		return buddies.size();
	}

	//------------------------------------------------------------------------
	public final void selectBuddy(int index)
	{
		// Stored as given, with no check against the buddy count; passing -1 clears the selection.
		selectedBuddyIndex = index;
	}

	//------------------------------------------------------------------------
	public final int getSelectedBuddyIndex()
	{
		return selectedBuddyIndex;
	}

	//------------------------------------------------------------------------
	public final void clearMessages()
	{
		messages.removeAllElements();
		selectedMessageIndex = -1;
		// The body is cleared with the list because it belonged to a message that is no longer
		// held.
		messageBody = "";
	}

	//------------------------------------------------------------------------
	public final void addMessage(MessageEntry message)
	{
		// Appends the same way addBuddy does; the selection and the body stay unchanged.
		messages.addElement(message);
	}

	//------------------------------------------------------------------------
	public final MessageEntry getMessage(int index)
	{
		// Throws ArrayIndexOutOfBoundsException for an index out of range, -1 included.
		return (MessageEntry)messages.elementAt(index);
	}

	//------------------------------------------------------------------------
	public final int getMessageCount()
	{
		return messages.size();
	}

	//------------------------------------------------------------------------
	/**
	 * Selecting another message drops the body held for the previous one until
	 * setMessageBody stores the newly fetched body.
	 */
	public final void selectMessage(int index)
	{
		// Selecting the same index again keeps the body. For example, selecting 2 while 2 is
		// selected keeps the fetched text, while selecting 3 empties it.
		if (index != selectedMessageIndex)
		{
			messageBody = "";
		}
		selectedMessageIndex = index;
	}

	//------------------------------------------------------------------------
	public final int getSelectedMessageIndex()
	{
		return selectedMessageIndex;
	}

	//------------------------------------------------------------------------
	public final void setMessageBody(String body)
	{
		// Nothing here ties the body to an index. The caller stores it after selecting its
		// message; a later selectMessage of another index drops it.
		messageBody = body;
	}

	//------------------------------------------------------------------------
	public final String getSelectedMessageBody()
	{
		// Returns an empty string while no body has been stored for the current selection.
		return messageBody;
	}
}
