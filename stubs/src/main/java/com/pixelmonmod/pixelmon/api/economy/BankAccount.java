// Stand-in for the host's Pixelmon bank account, not the host itself: a player's money.
package com.pixelmonmod.pixelmon.api.economy;

import java.math.BigDecimal;

public class BankAccount {
    private BigDecimal balance = BigDecimal.ZERO;

    public BigDecimal getBalance() {
        return balance;
    }

    public boolean hasBalance(double amount) {
        return balance.compareTo(BigDecimal.valueOf(amount)) >= 0;
    }

    /** Takes the amount, which may leave the balance below 0. */
    public void take(double amount) {
        balance = balance.subtract(BigDecimal.valueOf(amount));
    }

    public void add(double amount) {
        balance = balance.add(BigDecimal.valueOf(amount));
    }
}
