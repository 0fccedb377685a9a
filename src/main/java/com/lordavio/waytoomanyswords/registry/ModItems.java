/*
 * Declares the mod's items on a deferred item register: twelve swords held as UrgSwordItem, plus a
 * dice item. Each field is a lazy handle, and its constructor reference runs only when the item
 * registry event fires after register hooks ITEMS to the mod bus. ModBlocks also adds block items
 * to ITEMS, and the creative tab shows every entry.
 */
package com.lordavio.waytoomanyswords.registry;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.item.misc.DiceItem;
import com.lordavio.waytoomanyswords.item.swords.joke.BreadSwordItem;
import com.lordavio.waytoomanyswords.item.swords.joke.DiceSwordItem;
import com.lordavio.waytoomanyswords.item.swords.joke.NoobSwordItem;
import com.lordavio.waytoomanyswords.item.swords.lifesteal.VampireSwordItem;
import com.lordavio.waytoomanyswords.item.swords.risky.BerserkSwordItem;
import com.lordavio.waytoomanyswords.item.swords.risky.TntSwordItem;
import com.lordavio.waytoomanyswords.item.swords.utility.CactusSwordItem;
import com.lordavio.waytoomanyswords.item.swords.utility.IceSwordItem;
import com.lordavio.waytoomanyswords.item.swords.utility.InvisibleSwordItem;
import com.lordavio.waytoomanyswords.item.swords.utility.ShieldSwordItem;
import com.lordavio.waytoomanyswords.item.swords.utility.SnowSwordItem;
import com.lordavio.waytoomanyswords.item.swords.utility.ThrowingSwordItem;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("unused")
public class ModItems {
    /**
     * Entries get the "waytoomanyswords" namespace, so "bread_sword" becomes
     * waytoomanyswords:bread_sword. Paths must be unique within this register.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("waytoomanyswords");

    /**
     * Serves as the creative tab's icon, so renaming or removing it affects ModCreativeTabs.
     */
    public static final DeferredItem<UrgSwordItem> BREAD_SWORD = ITEMS.register("bread_sword",
            BreadSwordItem::new);

    public static final DeferredItem<UrgSwordItem> NOOB_SWORD = ITEMS.register("noob_sword",
            NoobSwordItem::new);

    public static final DeferredItem<UrgSwordItem> SNOW_SWORD = ITEMS.register("snow_sword",
            SnowSwordItem::new);

    /**
     * Shares the path "throwing_sword" with the projectile in ModEntities. This does not clash
     * because items and entity types are separate registries.
     */
    public static final DeferredItem<UrgSwordItem> THROWING_SWORD = ITEMS.register("throwing_sword",
            ThrowingSwordItem::new);

    public static final DeferredItem<UrgSwordItem> SHIELD_SWORD = ITEMS.register("shield_sword",
            ShieldSwordItem::new);

    public static final DeferredItem<UrgSwordItem> CACTUS_SWORD = ITEMS.register("cactus_sword",
            CactusSwordItem::new);

    public static final DeferredItem<UrgSwordItem> INVISIBLE_SWORD = ITEMS.register("invisible_sword",
            InvisibleSwordItem::new);

    public static final DeferredItem<UrgSwordItem> TNT_SWORD = ITEMS.register("tnt_sword",
            TntSwordItem::new);

    public static final DeferredItem<UrgSwordItem> DICE_SWORD = ITEMS.register("dice_sword",
            DiceSwordItem::new);

    public static final DeferredItem<UrgSwordItem> VAMPIRE_SWORD = ITEMS.register("vampire_sword",
            VampireSwordItem::new);

    public static final DeferredItem<UrgSwordItem> BERSERK_SWORD = ITEMS.register("berserk_sword",
            BerserkSwordItem::new);

    public static final DeferredItem<UrgSwordItem> ICE_SWORD = ITEMS.register("ice_sword",
            IceSwordItem::new);

    /**
     * The only entry not typed as UrgSwordItem. Its DiceItem holder type lets callers use DiceItem
     * members without a cast.
     */
    public static final DeferredItem<DiceItem> DICE = ITEMS.register("dice",
            DiceItem::new);

    /**
     * Until this is called, none of the handles above resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
