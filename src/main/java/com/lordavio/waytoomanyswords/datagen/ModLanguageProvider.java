/*
 * Generates the English (en_us) language file for the waytoomanyswords namespace at
 * data-generation time by mapping translation keys to display text. NeoForge's data generator
 * calls addTranslations, each add call records one key-text pair, and the base class writes them
 * out as JSON. Block, entity and item entries take their keys from the registered objects, while
 * tooltip, GUI, container and message keys are literal strings that other code must look up
 * verbatim. Texts use § formatting codes for color and italics, and placeholders that are filled
 * from arguments when the text is shown.
 */
package com.lordavio.waytoomanyswords.datagen;

import com.lordavio.waytoomanyswords.registry.ModBlocks;
import com.lordavio.waytoomanyswords.registry.ModEntities;
import com.lordavio.waytoomanyswords.registry.ModItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class ModLanguageProvider extends LanguageProvider {
    /**
     * The mod id picks the assets folder the file is written to and must equal the namespace used
     * in the literal keys below; the locale becomes the file name, en_us.json.
     */
    public ModLanguageProvider(PackOutput output) {
        super(output, "waytoomanyswords", "en_us");
    }

    /**
     * The base class throws if a key is added twice, so every key must be distinct, even where two
     * swords share the same weakness text under different keys.
     */
    @Override
    protected void addTranslations() {
        // Creative Tab
        add("itemGroup.waytoomanyswords", "Way Too Many Swords");

        // Blocks
        addBlock(ModBlocks.SWORD_FORGE, "Sword Forge");

        // Container
        add("container.waytoomanyswords.sword_forge", "Sword Forge");

        // GUI Recipe Slot Labels
        add("gui.waytoomanyswords.sword_forge.blade", "Blade");
        // These are the forge's four recipe-slot labels; only the text lives here, and the screen
        // that draws them must request these exact keys.
        add("gui.waytoomanyswords.sword_forge.guard", "Guard");
        add("gui.waytoomanyswords.sword_forge.hilt", "Hilt");
        add("gui.waytoomanyswords.sword_forge.core", "Core");

        // Enchantments
        add("enchantment.waytoomanyswords.enthusiasm", "Enthusiasm");

        // Entities
        addEntityType(ModEntities.MINI_NOOB, "Mini Noob");

        // Items
        add(ModItems.DICE.get(), "Dice");
        // Unlike the item name above, tooltip and message keys are typed out by hand, so renaming
        // one side alone makes the game show the raw key instead of the text.
        add("tooltip.waytoomanyswords.dice", "§7§oA mysterious little die...");
        add("tooltip.waytoomanyswords.dice.roll", "§eRight-click §7to roll the dice!");
        // The %s receives the rolled value from the caller, and the §e and §6 codes switch between
        // yellow and gold around it.
        add("message.waytoomanyswords.dice_roll", "§eYou rolled §6%s§e!");

        // Swords
        add(ModItems.VAMPIRE_SWORD.get(), "Vampire Sword");
        add(ModItems.BREAD_SWORD.get(), "Bread Sword");
        add(ModItems.NOOB_SWORD.get(), "Noob Sword");
        add(ModItems.DICE_SWORD.get(), "Dice Sword");
        add(ModItems.BERSERK_SWORD.get(), "Berserk Sword");
        add(ModItems.SHIELD_SWORD.get(), "Shield Sword");
        add(ModItems.THROWING_SWORD.get(), "Throwing Sword");
        add(ModItems.CACTUS_SWORD.get(), "Cactus Sword");
        add(ModItems.TNT_SWORD.get(), "TNT Sword");
        add(ModItems.INVISIBLE_SWORD.get(), "Invisible Sword");
        add(ModItems.SNOW_SWORD.get(), "Snow Sword");
        add(ModItems.ICE_SWORD.get(), "Ice Sword");

        // Sword Tooltips
        add("tooltip.waytoomanyswords.vampire_sword.flavor", "§7§oSuck the life out of your enemies!");
        // Tooltip placeholders are filled in order from the arguments the tooltip code passes, so
        // their count and kind (%d for an integer, %s for any value) must match; %% prints a
        // literal percent sign.
        add("tooltip.waytoomanyswords.vampire_sword.effect", "§aOn hit: §c+%d HP§a Lifesteal");

        add("tooltip.waytoomanyswords.bread_sword.flavor", "§7§oWhy would you make this? Go eat some bread.");
        add("tooltip.waytoomanyswords.bread_sword.effect", "§aOn hit: §e%d%%§a Chance to spawn wheat");
        add("tooltip.waytoomanyswords.bread_sword.ability", "§eRight-click: §7You can eat this!");

        add("tooltip.waytoomanyswords.noob_sword.flavor", "§7§oThis is a sword for noobs!");
        add("tooltip.waytoomanyswords.noob_sword.effect", "§aOn hit: §e%d%%§a Chance to spawn a Mini-Noob");
        add("tooltip.waytoomanyswords.noob_sword.ability", "§eRight-click: §7Summon a Noob soldier");

        add("tooltip.waytoomanyswords.dice_sword.flavor", "§7§oIf gambling was a sword...");
        // Two integers in order: the lowest and the highest possible damage.
        add("tooltip.waytoomanyswords.dice_sword.effect", "§aOn hit: Rolls between §e%d-%d§a damage");

        add("tooltip.waytoomanyswords.berserk_sword.flavor", "§7§oThe closer you are to death, the stronger you become.");
        add("tooltip.waytoomanyswords.berserk_sword.effect", "§aDamage increases by §c%d%%§a per missing heart");
        add("tooltip.waytoomanyswords.berserk_sword.cap", "§7Max Bonus: §c%d%%");

        add("tooltip.waytoomanyswords.shield_sword.flavor", "§7§oTwo shields and a sword walk into a bar...");
        // Three placeholders in order: the blocked percentage, the parry window in seconds with
        // two decimals (0.5 shows as 0.50), and the reflected percentage.
        add("tooltip.waytoomanyswords.shield_sword.ability", "§aRight-click: §7Enter a defensive stance, blocking %d%% of incoming damage. If attacked within %.2fs of blocking, parries and reflects %d%% damage.");

        add("tooltip.waytoomanyswords.throwing_sword.flavor", "§7§oNot quite a 'sword', but we gotta keep the naming scheme going.");
        add("tooltip.waytoomanyswords.throwing_sword.ability", "§eRight-click: §7Does what you think it does");

        add("tooltip.waytoomanyswords.cactus_sword.flavor", "§7§oPrickly!");
        add("tooltip.waytoomanyswords.cactus_sword.ability", "§eRight-click: §7Erupts a 2x2 pillar of cactuses up to §a%d§7 blocks tall");

        add("tooltip.waytoomanyswords.tnt_sword.flavor", "§7§oHandle with extreme caution!");
        // Both values use %s, which accepts any argument type, so chance and power may be passed
        // as decimals.
        add("tooltip.waytoomanyswords.tnt_sword.effect", "§aOn hit: §e%s%%§a chance to trigger an explosion (§cPower %s§a)");
        add("tooltip.waytoomanyswords.tnt_sword.ability", "§eRight-click: §7Launches TNT forward");

        add("tooltip.waytoomanyswords.invisible_sword.flavor", "§7§oNow you see me, now you don't");
        add("tooltip.waytoomanyswords.invisible_sword.ability", "§eRight-click: §7Turn invisible for §e%ds");

        add("tooltip.waytoomanyswords.snow_sword.flavor", "§7§oCold to the touch. Melts under pressure.");
        add("tooltip.waytoomanyswords.snow_sword.effect", "§aOn hit: §e%s%%§a chance to trap target in powder snow for §e%ss");
        add("tooltip.waytoomanyswords.snow_sword.ability", "§eRight-click: §7Fires a snowball");
        add("tooltip.waytoomanyswords.snow_sword.effect_2", "§bSnow Golem hit: §aFully heals and grants Speed II");
        add("tooltip.waytoomanyswords.snow_sword.weakness", "§cMelts quickly in warm biomes");

        add("tooltip.waytoomanyswords.ice_sword.flavor", "§7§oBrittle, but chillingly powerful");
        add("tooltip.waytoomanyswords.ice_sword.passive", "§aSweeping attacks release ice shards dealing §c%s§a damage & Slowness II");
        add("tooltip.waytoomanyswords.ice_sword.thermal", "§aOn hit: Deals §c+%s§a bonus damage to burning targets");
        add("tooltip.waytoomanyswords.ice_sword.frost_walker", "§bFreezes water beneath your feet while held");
        add("tooltip.waytoomanyswords.ice_sword.weakness", "§cMelts quickly in warm biomes");
    }
}
