/*
 * Scales melee damage with how badly hurt the wielder is. getDamageMultiplier turns missing health
 * into a damage multiplier, and the tooltip shows the same figures as whole percentages. Both read
 * the Enthusiasm level from the stack, so each level raises the per-heart rate and the cap
 * together.
 */
package com.lordavio.waytoomanyswords.item.swords.risky;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;

public class BerserkSwordItem extends UrgSwordItem {

    /**
     * Bonus added to the multiplier for each missing heart (two health points) at Enthusiasm 0.
     */
    private static final float BASE_DAMAGE_PER_MISSING_HEART = 0.10f;
    /**
     * Upper limit on the added bonus at Enthusiasm 0, so the multiplier tops out at 2.5.
     */
    private static final float BASE_MAX_DAMAGE_BONUS = 1.5f;

    public BerserkSwordItem() {
        super(616, 6.0f, -2.4f, new Item.Properties().rarity(Rarity.EPIC));
    }

    /**
     * Damage multiplier based on the attacker's missing hearts, capped by a
     * maximum bonus; both scale with the Enthusiasm enchantment level.
     */
    public static float getDamageMultiplier(ItemStack stack, LivingEntity attacker) {
        int enthusiasm = getEnchantmentLevel(stack, attacker.level(), ModEnchantments.ENTHUSIASM);

        float damagePerHeart = BASE_DAMAGE_PER_MISSING_HEART + (enthusiasm * 0.02f);
        float maxBonus = BASE_MAX_DAMAGE_BONUS + (enthusiasm * 0.25f);

        float maxHealth = attacker.getMaxHealth();
        float currentHealth = attacker.getHealth();

        // Clamped at zero so health above the maximum cannot make the bonus negative. Example at
        // level 0: max 20 and health 8 leave 12 missing, which is 6 hearts, a bonus of 0.6 and a
        // multiplier of 1.6.
        float missingHealth = Math.max(0, maxHealth - currentHealth);
        float missingHearts = missingHealth / 2.0f;

        float bonus = missingHearts * damagePerHeart;
        // At level 0 the cap only takes effect past 15 missing hearts (1.5 / 0.10).
        return 1.0f + Math.min(bonus, maxBonus);
    }

    @Override
    public void addSwordTooltips(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        int enthusiasm = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);
        // Integer copies of the float rates above, times 100: level 2 shows 14% per heart and a
        // 200% cap, so these must change together with the constants.
        int percentPerHeart = 10 + (enthusiasm * 2);
        int maxCapPercent = 150 + (enthusiasm * 25);

        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.berserk_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.berserk_sword.effect", percentPerHeart));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.berserk_sword.cap", maxCapPercent));
    }
}
