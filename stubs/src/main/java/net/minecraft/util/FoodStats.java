// Stand-in for the host's Minecraft hunger bar, not the host itself.
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;

    /** getFoodLevel */
    public int func_75116_a() {
        return foodLevel;
    }

    /** setFoodLevel */
    public void func_75114_a(int level) {
        foodLevel = level;
    }
}
