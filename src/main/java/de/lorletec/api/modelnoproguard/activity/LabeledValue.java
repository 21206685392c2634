/*
 * Groups a name, a type, a code and a nullable Float weight, each given to the single constructor.
 */
package de.lorletec.api.modelnoproguard.activity;

public class LabeledValue {

	public String name;
	public String type;
	public String code;
	public Float weight;

	public LabeledValue(String name, String type, String code, Float weight) {
		this.name = name;
		this.type = type;
		this.code = code;
		this.weight = weight;
	}
}
