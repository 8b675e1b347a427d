package model;

/** One mobileNumberfinder row as the number screen shows it. */
public class NumberInfo {
    public String operatorName;
    public String stateName;
}
