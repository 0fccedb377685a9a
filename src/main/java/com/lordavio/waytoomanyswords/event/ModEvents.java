/*
 * Adjusts incoming damage to any living entity according to the swords involved. A defender that
 * is actively using a ShieldSwordItem gets its defend hook first, whatever the source. Then, only
 * if the damage has a living source, a BerserkSwordItem in that source's main hand scales the
 * amount. A DiceSwordItem there instead adds a random bonus or cancels the hit.
 */
package com.lordavio.waytoomanyswords.event;

import com.lordavio.waytoomanyswords.item.swords.joke.DiceSwordItem;
import com.lordavio.waytoomanyswords.item.swords.risky.BerserkSwordItem;
import com.lordavio.waytoomanyswords.item.swords.utility.ShieldSwordItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "waytoomanyswords")
public class ModEvents {

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {

        LivingEntity defender = event.getEntity();

        if (defender.isUsingItem()) {
            ItemStack activeItem = defender.getUseItem();
            Item item = activeItem.getItem();

            if (item instanceof ShieldSwordItem shieldSword) {
                shieldSword.defend(event, defender, activeItem);
            }
        }

        // getEntity is the responsible entity, so for a projectile the owner's main-hand item is
        // the one checked.
        LivingEntity attacker = event.getSource().getEntity() instanceof LivingEntity living ? living : null;

        if (attacker == null) return;

        ItemStack weapon = attacker.getMainHandItem();

        if (weapon.getItem() instanceof BerserkSwordItem) {
            float damage = event.getAmount();
            float multiplier = BerserkSwordItem.getDamageMultiplier(weapon, attacker);
            event.setAmount(damage * multiplier);
        }

        if (weapon.getItem() instanceof DiceSwordItem diceSword) {
            // Cancels the whole hit while the defender's invulnerableTime is above 10, so neither
            // the bonus nor the trigger happens.
            if (defender.invulnerableTime > 10) {
                event.setCanceled(true);
                return;
            }
            // Adds 0 to 7; for example, 6 incoming plus a roll of 3 gives 9, which is passed to
            // trigger as extra damage 3.
            int extraDamage = attacker.getRandom().nextInt(8);
            event.setAmount(event.getAmount() + extraDamage);
            diceSword.trigger(attacker, defender, extraDamage);
        }
    }
}
