/*
 * Lists the kinds of attribute. Each kind has a name for its low end and five descriptions,
 * ordered from big negative through average to big positive. The first three kinds have full text;
 * the rest give "X" for every description. toString gives the lower-case constant name, and
 * getName gives it with only the first letter capitalized.
 */
package com.dralania.gamemodel;

import java.io.Serializable;

public enum AttributeEnum implements Serializable {
	
	/**
	 * The first argument names the low end of the scale, so for CAPITALIST the low end is
	 * "Socialist".
	 */
	CAPITALIST	(	"Socialist",
					"Big Socialist",
					"Slight Socialist",
					"Centre Ground",
					"Slight Capitalist",
					"Big Capitalist"
				),
	CONSERVATIVE(	"Liberal",
					"Big Liberal",
					"Slight Liberal",
					"Centre Ground",
					"Slight Conservative",
					"Big Conservative"
			),
	WEALTHY		(	"Poor",
					"Very Poor",
					"Slightly Poor",
					"Average Wealth",
					"Slightly Wealthy",
					"Very Wealthy"
				),
	LOYAL		(	"Disloyal",	"X", "X", "X", "X", "X"	),
	BEHAVED		(	"Trouble Maker",	"X", "X", "X", "X", "X"	),
	CHARISMATIC	(	"Shy",	"X", "X", "X", "X", "X"	),
	REPUTATION	(	"Unreputable",	"X", "X", "X", "X", "X"	);

	/**
	 * The argument order is antiName, then the descriptions from big negative to big positive.
	 * Swapping them would mislabel the scale.
	 */
	private AttributeEnum (final String antiName, final String bigNegativeDescription, 
			final String smallNegativeDescription, final String averageDescription, 
			final String smallPositiveDescription, final String bigPositiveDescription) {
		this.antiName 					= antiName;
		this.bigNegativeDescription 	= bigNegativeDescription;
		this.smallNegativeDescription 	= smallNegativeDescription;
		this.averageDescription 		= averageDescription;
		this.smallPositiveDescription 	= smallPositiveDescription;
		this.bigPositiveDescription		= bigPositiveDescription;
	}
	
	private final String antiName;
	private final String bigNegativeDescription;
	private final String smallNegativeDescription;
	private final String averageDescription;
	private final String smallPositiveDescription;
	private final String bigPositiveDescription;
	
	/**
	 * Example: CAPITALIST prints as "capitalist". AttributeBearer.attributesToString shows keys in
	 * this form.
	 */
	@Override
	public String toString() {
		return super.toString().toLowerCase();
	}

	public String getName() {
		// Calls super.toString() to get the upper-case name, since this class overrides toString.
		// Example: "CAPITALIST" becomes "Capitalist".
		return super.toString().substring(0, 1) + super.toString().toLowerCase().substring(1);
	}

	public String getAntiName() {
		return antiName;
	}

	public String getBigNegativeDescription() {
		return bigNegativeDescription;
	}

	public String getSmallNegativeDescription() {
		return smallNegativeDescription;
	}

	public String getAverageDescription() {
		return averageDescription;
	}

	public String getSmallPositiveDescription() {
		return smallPositiveDescription;
	}

	public String getBigPositiveDescription() {
		return bigPositiveDescription;
	}
}
