package models;

/**
 * One row of the STD or ISD code table: code holds the city or country name and alternateCode
 * the STD or ISD code.
 */
public class StdCodeEntry {
    public String code;
    public String alternateCode;
}
