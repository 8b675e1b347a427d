package models;

/**
 * One row of the STD or ISD code table: name holds the city or country name and code the STD or
 * ISD code.
 */
public class StdCodeEntry {
    public String name;
    public String code;
}
