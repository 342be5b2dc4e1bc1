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

    /** Takes the amount when there is enough; false otherwise. */
    public boolean take(double amount) {
        if (!hasBalance(amount)) {
            return false;
        }
        balance = balance.subtract(BigDecimal.valueOf(amount));
        return true;
    }

    public void add(double amount) {
        balance = balance.add(BigDecimal.valueOf(amount));
    }
}
