package models;

/** One bank of the bank list: its logo, name and the three numbers the details screen offers. */
public class BankEntry {
    public int imageRes;
    public String title;
    public String customer;
    public String balance;
    public String statement;

    public BankEntry(int imageRes, String title, String customer, String balance, String statement) {
        this.imageRes = imageRes;
        this.title = title;
        this.customer = customer;
        this.balance = balance;
        this.statement = statement;
    }
}
