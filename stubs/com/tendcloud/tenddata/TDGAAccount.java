// Stand-in for TalkingData's TDGAAccount: sets the account that the recorded events carry.
package com.tendcloud.tenddata;

public class TDGAAccount {
    public enum AccountType {
        ANONYMOUS
    }

    public static TDGAAccount setAccount(String accountId) {
        TalkingDataGA.account = accountId;
        TalkingDataGA.record("account " + accountId);
        return new TDGAAccount();
    }

    public void setAccountType(AccountType type) {
        TalkingDataGA.record("accountType " + type);
    }
}
