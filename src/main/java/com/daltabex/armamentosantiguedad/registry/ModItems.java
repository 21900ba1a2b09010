/*
 * Declares the mod's items as static RegistryObject handles queued on one DeferredRegister for the
 * "armamentos_antiguedad" namespace: crafting materials, melee weapons, bows, tool sets, shields,
 * armour sets, spawn eggs and two utility items. Most fields go through small private helpers that
 * fix the constructor arguments for one kind of item, while armour, spawn eggs and a few others
 * call ITEMS.register directly. Each registration only stores a factory, and the item objects are
 * built later, when Forge fires the item registry event after register(IEventBus) has attached the
 * register to a bus. CREATIVE_TAB_ITEMS then gathers the handles in a fixed order for other code
 * to iterate.
 */
package com.daltabex.armamentosantiguedad.registry;

import com.daltabex.armamentosantiguedad.item.BuildingBlueprintItem;
import com.daltabex.armamentosantiguedad.item.CelticArmorItem;
import com.daltabex.armamentosantiguedad.item.CommandBannerItem;
import com.daltabex.armamentosantiguedad.item.EgyptianArmorItem;
import com.daltabex.armamentosantiguedad.item.GreekArmorItem;
import com.daltabex.armamentosantiguedad.item.HanArmorItem;
import com.daltabex.armamentosantiguedad.item.HistoricalBowItem;
import com.daltabex.armamentosantiguedad.item.HistoricalShieldItem;
import com.daltabex.armamentosantiguedad.item.HistoricalSwordItem;
import com.daltabex.armamentosantiguedad.item.JaguarArmorItem;
import com.daltabex.armamentosantiguedad.item.ModArmorMaterials;
import com.daltabex.armamentosantiguedad.item.ModTiers;
import com.daltabex.armamentosantiguedad.item.PersianArmorItem;
import com.daltabex.armamentosantiguedad.item.RomanArmorItem;
import com.daltabex.armamentosantiguedad.item.VikingArmorItem;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. The first access to any member, register included, runs the whole
 * static initializer top to bottom. Every entry below is therefore queued before a caller gets
 * control back, and any exception in one field's initializer stops the whole class from loading.
 */
public final class ModItems {
  /**
   * Must stay the first static field, because every initializer below calls ITEMS.register and
   * static fields are set in textual order; declared lower, it would still be null when the first
   * helper runs and class initialization would fail with a NullPointerException. The second
   * argument becomes the namespace of every id, so "bronze_ingot" is registered as
   * armamentos_antiguedad:bronze_ingot, and asset and data files have to use that same namespace.
   */
  private static final DeferredRegister<Item> ITEMS =
      DeferredRegister.create(ForgeRegistries.ITEMS, "armamentos_antiguedad");

  /**
   * Plain materials with default properties. Later repair suppliers call get() on some of them,
   * which is only valid after registration. Each name is a registry path, and DeferredRegister
   * throws if a second entry is registered under a name already used in this class.
   */
  public static final RegistryObject<Item> BRONZE_INGOT = registerSimple("bronze_ingot");
  public static final RegistryObject<Item> BRONZE_PLATE = registerSimple("bronze_plate");
  public static final RegistryObject<Item> OBSIDIAN_SHARD = registerSimple("obsidian_shard");
  public static final RegistryObject<Item> REINFORCED_LINEN = registerSimple("reinforced_linen");
  public static final RegistryObject<Item> TREATED_LEATHER = registerSimple("treated_leather");
  public static final RegistryObject<Item> GOLDEN_ORNAMENT = registerSimple("golden_ornament");
  public static final RegistryObject<Item> RAW_TIN = registerSimple("raw_tin");
  public static final RegistryObject<Item> TIN_INGOT = registerSimple("tin_ingot");

  /**
   * Arguments are tier, target damage, attacks per second, durability and reach bonus;
   * registerWeapon converts damage and speed into the offsets the item constructor takes, so the
   * numbers here are the intended end values rather than modifiers. HOPLITE_SPEAR's 1.2 attacks
   * per second, for example, becomes a speed offset of 1.2 - 4.0 = -2.8. A reach bonus of 1.0 is
   * given to seven entries (this one, TEPOZTOPILLI, PERSIAN_SPEAR, CELTIC_SPEAR, HAN_JI, DANE_AXE,
   * VIKING_WINGED_SPEAR) and 0.0 to every other weapon.
   */
  public static final RegistryObject<Item> HOPLITE_SPEAR = registerWeapon("hoplite_spear", ModTiers.BRONZE, 6, 1.2F, 240, 1.0D);
  public static final RegistryObject<Item> XIPHOS = registerWeapon("xiphos", ModTiers.BRONZE, 5, 1.8F, 220, 0.0D);
  public static final RegistryObject<Item> KOPIS = registerWeapon("kopis", ModTiers.BRONZE, 6, 1.5F, 230, 0.0D);
  /**
   * GLADIUS, PILUM and SPATHA share ModTiers.ANCIENT_IRON, so the tier value subtracted in
   * registerWeapon is the same for all three; with targets of 6, 7 and 7, PILUM and SPATHA end up
   * with equal damage offsets and differ only in speed and durability.
   */
  public static final RegistryObject<Item> GLADIUS = registerWeapon("gladius", ModTiers.ANCIENT_IRON, 6, 1.6F, 280, 0.0D);
  public static final RegistryObject<Item> PILUM = registerWeapon("pilum", ModTiers.ANCIENT_IRON, 7, 1.2F, 90, 0.0D);
  public static final RegistryObject<Item> SPATHA = registerWeapon("spatha", ModTiers.ANCIENT_IRON, 7, 1.45F, 340, 0.0D);
  public static final RegistryObject<Item> KHOPESH = registerWeapon("khopesh", ModTiers.BRONZE, 6, 1.55F, 210, 0.0D);
  /**
   * The only entry on ModTiers.CEREMONIAL_GOLD. Its 2.0 attacks per second is the highest rate
   * among the melee weapons, giving the mildest speed offset, 2.0 - 4.0 = -2.0.
   */
  public static final RegistryObject<Item> CEREMONIAL_DAGGER = registerWeapon("ceremonial_dagger", ModTiers.CEREMONIAL_GOLD, 4, 2.0F, 150, 0.0D);
  public static final RegistryObject<Item> EGYPTIAN_BATTLE_AXE = registerWeapon("egyptian_battle_axe", ModTiers.BRONZE, 7, 1.2F, 200, 0.0D);
  /**
   * Built inline instead of through registerBow, with the same shape: durability 260 goes to
   * m_41503_ and the repair ingredient is a second, nested supplier. RegistryObject.get() only
   * succeeds once the entry has been registered, so the ingredient for REINFORCED_LINEN is created
   * when the bow asks for it, never during class initialization.
   */
  public static final RegistryObject<Item> EGYPTIAN_BOW = ITEMS.register("egyptian_bow", () -> new HistoricalBowItem(new Item.Properties().m_41503_(260), () -> Ingredient.m_43929_(REINFORCED_LINEN.get())));
  /**
   * MACUAHUITL, TEPOZTOPILLI and OBSIDIAN_DAGGER share ModTiers.OBSIDIAN_EDGE. MACUAHUITL and
   * TEPOZTOPILLI both target 7 damage, so they receive the same damage offset and differ in speed
   * (1.35 against 1.05 attacks per second), durability and reach.
   */
  public static final RegistryObject<Item> MACUAHUITL = registerWeapon("macuahuitl", ModTiers.OBSIDIAN_EDGE, 7, 1.35F, 135, 0.0D);
  public static final RegistryObject<Item> TEPOZTOPILLI = registerWeapon("tepoztopilli", ModTiers.OBSIDIAN_EDGE, 7, 1.05F, 150, 1.0D);
  public static final RegistryObject<Item> OBSIDIAN_DAGGER = registerWeapon("obsidian_dagger", ModTiers.OBSIDIAN_EDGE, 5, 1.9F, 100, 0.0D);
  /**
   * The only entry on ModTiers.HARDENED_WOOD; its tier value feeds the damage offset in
   * registerWeapon like any other tier.
   */
  public static final RegistryObject<Item> CUAUHOLOLLI = registerWeapon("cuauhololli", ModTiers.HARDENED_WOOD, 7, 1.1F, 180, 0.0D);
  public static final RegistryObject<Item> AKINAKES = registerWeapon("akinakes", ModTiers.ANCIENT_IRON, 6, 1.75F, 270, 0.0D);
  public static final RegistryObject<Item> SAGARIS = registerWeapon("sagaris", ModTiers.ANCIENT_IRON, 7, 1.25F, 260, 0.0D);
  public static final RegistryObject<Item> PERSIAN_SPEAR = registerWeapon("persian_spear", ModTiers.ANCIENT_IRON, 7, 1.15F, 300, 1.0D);
  /**
   * Same inline pattern as EGYPTIAN_BOW, with durability 310 and the same lazily built
   * REINFORCED_LINEN repair ingredient.
   */
  public static final RegistryObject<Item> PERSIAN_BOW = ITEMS.register("persian_bow", () -> new HistoricalBowItem(new Item.Properties().m_41503_(310), () -> Ingredient.m_43929_(REINFORCED_LINEN.get())));
  /**
   * Bows from here on go through registerBow and differ only in name and durability, from 220 for
   * TLAHHUITOLLI up to 320 for NORSE_LONGBOW. All of them, like the two inline bows, repair with
   * REINFORCED_LINEN.
   */
  public static final RegistryObject<Item> GREEK_COMPOSITE_BOW = registerBow("greek_composite_bow", 250);
  public static final RegistryObject<Item> ROMAN_COMPOSITE_BOW = registerBow("roman_composite_bow", 280);
  public static final RegistryObject<Item> TLAHHUITOLLI = registerBow("tlahhuitolli", 220);
  public static final RegistryObject<Item> HAN_COMPOSITE_BOW = registerBow("han_composite_bow", 300);
  public static final RegistryObject<Item> CELTIC_LONGBOW = registerBow("celtic_longbow", 270);
  public static final RegistryObject<Item> LATENE_SWORD = registerWeapon("latene_sword", ModTiers.ANCIENT_IRON, 7, 1.45F, 360, 0.0D);
  public static final RegistryObject<Item> CELTIC_SPEAR = registerWeapon("celtic_spear", ModTiers.ANCIENT_IRON, 7, 1.15F, 310, 1.0D);
  public static final RegistryObject<Item> CELTIC_DAGGER = registerWeapon("celtic_dagger", ModTiers.ANCIENT_IRON, 5, 1.95F, 210, 0.0D);
  public static final RegistryObject<Item> HAN_JIAN = registerWeapon("han_jian", ModTiers.ANCIENT_IRON, 7, 1.55F, 380, 0.0D);
  public static final RegistryObject<Item> HAN_RING_POMMEL_DAO = registerWeapon("han_ring_pommel_dao", ModTiers.ANCIENT_IRON, 7, 1.35F, 360, 0.0D);
  public static final RegistryObject<Item> HAN_JI = registerWeapon("han_ji", ModTiers.ANCIENT_IRON, 8, 1.05F, 320, 1.0D);
  public static final RegistryObject<Item> VIKING_SWORD = registerWeapon("viking_sword", ModTiers.ANCIENT_IRON, 7, 1.50F, 390, 0.0D);
  /**
   * Highest target damage (9) and lowest speed in the file, 0.95 attacks per second, which becomes
   * an offset of 0.95 - 4.0 = -3.05. It is still created through registerWeapon as a
   * HistoricalSwordItem, not through registerAxe as an AxeItem.
   */
  public static final RegistryObject<Item> DANE_AXE = registerWeapon("dane_axe", ModTiers.ANCIENT_IRON, 9, 0.95F, 360, 1.0D);
  public static final RegistryObject<Item> VIKING_WINGED_SPEAR = registerWeapon("viking_winged_spear", ModTiers.ANCIENT_IRON, 8, 1.10F, 370, 1.0D);
  public static final RegistryObject<Item> NORSE_LONGBOW = registerBow("norse_longbow", 320);

  /**
   * Each culture gets a four-piece tool set built by the fixed-argument helpers below, so within
   * one tool kind the tier is the only difference: ModTiers.BRONZE for the Greek and Egyptian
   * sets, ModTiers.OBSIDIAN_EDGE for the Jaguar set and ModTiers.ANCIENT_IRON for the rest. No
   * durability is set on these properties, so the vanilla tiered item constructor's default taken
   * from the tier applies.
   */
  public static final RegistryObject<Item> GREEK_AXE = registerAxe("greek_axe", ModTiers.BRONZE);
  public static final RegistryObject<Item> GREEK_PICKAXE = registerPickaxe("greek_pickaxe", ModTiers.BRONZE);
  public static final RegistryObject<Item> GREEK_HOE = registerHoe("greek_hoe", ModTiers.BRONZE);
  public static final RegistryObject<Item> GREEK_SHOVEL = registerShovel("greek_shovel", ModTiers.BRONZE);
  public static final RegistryObject<Item> ROMAN_AXE = registerAxe("roman_axe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> ROMAN_PICKAXE = registerPickaxe("roman_pickaxe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> ROMAN_HOE = registerHoe("roman_hoe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> ROMAN_SHOVEL = registerShovel("roman_shovel", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> EGYPTIAN_AXE = registerAxe("egyptian_axe", ModTiers.BRONZE);
  public static final RegistryObject<Item> EGYPTIAN_PICKAXE = registerPickaxe("egyptian_pickaxe", ModTiers.BRONZE);
  public static final RegistryObject<Item> EGYPTIAN_HOE = registerHoe("egyptian_hoe", ModTiers.BRONZE);
  public static final RegistryObject<Item> EGYPTIAN_SHOVEL = registerShovel("egyptian_shovel", ModTiers.BRONZE);
  public static final RegistryObject<Item> JAGUAR_AXE = registerAxe("jaguar_axe", ModTiers.OBSIDIAN_EDGE);
  public static final RegistryObject<Item> JAGUAR_PICKAXE = registerPickaxe("jaguar_pickaxe", ModTiers.OBSIDIAN_EDGE);
  public static final RegistryObject<Item> JAGUAR_HOE = registerHoe("jaguar_hoe", ModTiers.OBSIDIAN_EDGE);
  public static final RegistryObject<Item> JAGUAR_SHOVEL = registerShovel("jaguar_shovel", ModTiers.OBSIDIAN_EDGE);
  public static final RegistryObject<Item> PERSIAN_AXE = registerAxe("persian_axe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> PERSIAN_PICKAXE = registerPickaxe("persian_pickaxe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> PERSIAN_HOE = registerHoe("persian_hoe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> PERSIAN_SHOVEL = registerShovel("persian_shovel", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> CELTIC_AXE = registerAxe("celtic_axe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> CELTIC_PICKAXE = registerPickaxe("celtic_pickaxe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> CELTIC_HOE = registerHoe("celtic_hoe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> CELTIC_SHOVEL = registerShovel("celtic_shovel", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> HAN_AXE = registerAxe("han_axe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> HAN_PICKAXE = registerPickaxe("han_pickaxe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> HAN_HOE = registerHoe("han_hoe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> HAN_SHOVEL = registerShovel("han_shovel", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> VIKING_AXE = registerAxe("viking_axe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> VIKING_PICKAXE = registerPickaxe("viking_pickaxe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> VIKING_HOE = registerHoe("viking_hoe", ModTiers.ANCIENT_IRON);
  public static final RegistryObject<Item> VIKING_SHOVEL = registerShovel("viking_shovel", ModTiers.ANCIENT_IRON);

  /**
   * Durability and a repair Supplier<Ingredient> are passed to registerShield, which forwards the
   * supplier without calling it. HOPLON_SHIELD's supplier calls BRONZE_INGOT.get(), which only
   * works after registration, so it has to stay inside the lambda. Durabilities run from 240 for
   * CHIMALLI_SHIELD to 520 for SCUTUM_SHIELD.
   */
  public static final RegistryObject<Item> HOPLON_SHIELD = registerShield("hoplon_shield", 390, () -> Ingredient.m_43929_(BRONZE_INGOT.get()));
  /**
   * Repairs with the vanilla Items.f_42416_ alone instead of one of this mod's items.
   */
  public static final RegistryObject<Item> SCUTUM_SHIELD = registerShield("scutum_shield", 520, () -> Ingredient.m_43929_(Items.f_42416_));
  public static final RegistryObject<Item> EGYPTIAN_SHIELD = registerShield("egyptian_shield", 300, () -> Ingredient.m_43929_(TREATED_LEATHER.get()));
  public static final RegistryObject<Item> CHIMALLI_SHIELD = registerShield("chimalli_shield", 240, () -> Ingredient.m_43929_(TREATED_LEATHER.get()));
  /**
   * This and the three following shields pass two items to Ingredient.m_43929_;
   * VIKING_ROUND_SHIELD's pair is made of vanilla Items fields only, with no mod item.
   */
  public static final RegistryObject<Item> PERSIAN_DIPYLON_SHIELD = registerShield("persian_dipylon_shield", 410, () -> Ingredient.m_43929_(TREATED_LEATHER.get(), Items.f_42416_));
  public static final RegistryObject<Item> CELTIC_OVAL_SHIELD = registerShield("celtic_oval_shield", 380, () -> Ingredient.m_43929_(TREATED_LEATHER.get(), Items.f_42416_));
  public static final RegistryObject<Item> HAN_LACQUER_SHIELD = registerShield("han_lacquer_shield", 440, () -> Ingredient.m_43929_(TREATED_LEATHER.get(), Items.f_42416_));
  public static final RegistryObject<Item> VIKING_ROUND_SHIELD = registerShield("viking_round_shield", 460, () -> Ingredient.m_43929_(Items.f_42700_, Items.f_42416_));

  /**
   * Each culture pairs one ArmorItem subclass with one ModArmorMaterials constant and registers
   * all four ArmorItem.Type slots in helmet, chestplate, leggings, boots order. The properties are
   * left at their defaults, so nothing here sets durability or rarity; whatever the material and
   * subclass provide is used as is.
   */
  public static final RegistryObject<Item> CORINTHIAN_HELMET = ITEMS.register("corinthian_helmet", () -> new GreekArmorItem(ModArmorMaterials.BRONZE, ArmorItem.Type.HELMET, new Item.Properties()));
  public static final RegistryObject<Item> BRONZE_CUIRASS = ITEMS.register("bronze_cuirass", () -> new GreekArmorItem(ModArmorMaterials.BRONZE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
  public static final RegistryObject<Item> BRONZE_GREAVES = ITEMS.register("bronze_greaves", () -> new GreekArmorItem(ModArmorMaterials.BRONZE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
  public static final RegistryObject<Item> BRONZE_SANDALS = ITEMS.register("bronze_sandals", () -> new GreekArmorItem(ModArmorMaterials.BRONZE, ArmorItem.Type.BOOTS, new Item.Properties()));
  public static final RegistryObject<Item> ROMAN_HELMET = ITEMS.register("roman_helmet", () -> new RomanArmorItem(ModArmorMaterials.ROMAN, ArmorItem.Type.HELMET, new Item.Properties()));
  public static final RegistryObject<Item> LORICA_SEGMENTATA = ITEMS.register("lorica_segmentata", () -> new RomanArmorItem(ModArmorMaterials.ROMAN, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
  public static final RegistryObject<Item> ROMAN_GREAVES = ITEMS.register("roman_greaves", () -> new RomanArmorItem(ModArmorMaterials.ROMAN, ArmorItem.Type.LEGGINGS, new Item.Properties()));
  public static final RegistryObject<Item> CALIGAE = ITEMS.register("caligae", () -> new RomanArmorItem(ModArmorMaterials.ROMAN, ArmorItem.Type.BOOTS, new Item.Properties()));
  /**
   * Egyptian pieces pair EgyptianArmorItem with ModArmorMaterials.EGYPTIAN; as in every set, the
   * class and material always change together, never one without the other.
   */
  public static final RegistryObject<Item> EGYPTIAN_WAR_HEADDRESS = ITEMS.register("egyptian_war_headdress", () -> new EgyptianArmorItem(ModArmorMaterials.EGYPTIAN, ArmorItem.Type.HELMET, new Item.Properties()));
  public static final RegistryObject<Item> EGYPTIAN_SCALE_CUIRASS = ITEMS.register("egyptian_scale_cuirass", () -> new EgyptianArmorItem(ModArmorMaterials.EGYPTIAN, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
  public static final RegistryObject<Item> REINFORCED_SHENDYT = ITEMS.register("reinforced_shendyt", () -> new EgyptianArmorItem(ModArmorMaterials.EGYPTIAN, ArmorItem.Type.LEGGINGS, new Item.Properties()));
  public static final RegistryObject<Item> EGYPTIAN_SANDALS = ITEMS.register("egyptian_sandals", () -> new EgyptianArmorItem(ModArmorMaterials.EGYPTIAN, ArmorItem.Type.BOOTS, new Item.Properties()));
  public static final RegistryObject<Item> JAGUAR_HELMET = ITEMS.register("jaguar_helmet", () -> new JaguarArmorItem(ModArmorMaterials.JAGUAR, ArmorItem.Type.HELMET, new Item.Properties()));
  public static final RegistryObject<Item> ICHCAHUIPILLI = ITEMS.register("ichcahuipilli", () -> new JaguarArmorItem(ModArmorMaterials.JAGUAR, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
  public static final RegistryObject<Item> JAGUAR_LEGGINGS = ITEMS.register("jaguar_leggings", () -> new JaguarArmorItem(ModArmorMaterials.JAGUAR, ArmorItem.Type.LEGGINGS, new Item.Properties()));
  public static final RegistryObject<Item> CACTLI = ITEMS.register("cactli", () -> new JaguarArmorItem(ModArmorMaterials.JAGUAR, ArmorItem.Type.BOOTS, new Item.Properties()));
  public static final RegistryObject<Item> PERSIAN_TIARA = ITEMS.register("persian_tiara", () -> new PersianArmorItem(ModArmorMaterials.PERSIAN, ArmorItem.Type.HELMET, new Item.Properties()));
  public static final RegistryObject<Item> PERSIAN_SCALE_ARMOR = ITEMS.register("persian_scale_armor", () -> new PersianArmorItem(ModArmorMaterials.PERSIAN, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
  public static final RegistryObject<Item> PERSIAN_TROUSERS = ITEMS.register("persian_trousers", () -> new PersianArmorItem(ModArmorMaterials.PERSIAN, ArmorItem.Type.LEGGINGS, new Item.Properties()));
  public static final RegistryObject<Item> PERSIAN_BOOTS = ITEMS.register("persian_boots", () -> new PersianArmorItem(ModArmorMaterials.PERSIAN, ArmorItem.Type.BOOTS, new Item.Properties()));
  public static final RegistryObject<Item> CELTIC_HELMET = ITEMS.register("celtic_helmet", () -> new CelticArmorItem(ModArmorMaterials.CELTIC, ArmorItem.Type.HELMET, new Item.Properties()));
  public static final RegistryObject<Item> CELTIC_MAIL = ITEMS.register("celtic_mail", () -> new CelticArmorItem(ModArmorMaterials.CELTIC, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
  public static final RegistryObject<Item> CELTIC_TROUSERS = ITEMS.register("celtic_trousers", () -> new CelticArmorItem(ModArmorMaterials.CELTIC, ArmorItem.Type.LEGGINGS, new Item.Properties()));
  public static final RegistryObject<Item> CELTIC_BOOTS = ITEMS.register("celtic_boots", () -> new CelticArmorItem(ModArmorMaterials.CELTIC, ArmorItem.Type.BOOTS, new Item.Properties()));
  public static final RegistryObject<Item> HAN_HELMET = ITEMS.register("han_helmet", () -> new HanArmorItem(ModArmorMaterials.HAN, ArmorItem.Type.HELMET, new Item.Properties()));
  public static final RegistryObject<Item> HAN_LAMELLAR_ARMOR = ITEMS.register("han_lamellar_armor", () -> new HanArmorItem(ModArmorMaterials.HAN, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
  public static final RegistryObject<Item> HAN_TROUSERS = ITEMS.register("han_trousers", () -> new HanArmorItem(ModArmorMaterials.HAN, ArmorItem.Type.LEGGINGS, new Item.Properties()));
  public static final RegistryObject<Item> HAN_BOOTS = ITEMS.register("han_boots", () -> new HanArmorItem(ModArmorMaterials.HAN, ArmorItem.Type.BOOTS, new Item.Properties()));
  /**
   * The Viking set follows the same four-slot pattern with VikingArmorItem and
   * ModArmorMaterials.VIKING and comes last among the armour declarations.
   */
  public static final RegistryObject<Item> GJERMUNDBU_HELMET = ITEMS.register("gjermundbu_helmet", () -> new VikingArmorItem(ModArmorMaterials.VIKING, ArmorItem.Type.HELMET, new Item.Properties()));
  public static final RegistryObject<Item> VIKING_BYRNIE = ITEMS.register("viking_byrnie", () -> new VikingArmorItem(ModArmorMaterials.VIKING, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
  public static final RegistryObject<Item> VIKING_TROUSERS = ITEMS.register("viking_trousers", () -> new VikingArmorItem(ModArmorMaterials.VIKING, ArmorItem.Type.LEGGINGS, new Item.Properties()));
  public static final RegistryObject<Item> VIKING_TURNSHOES = ITEMS.register("viking_turnshoes", () -> new VikingArmorItem(ModArmorMaterials.VIKING, ArmorItem.Type.BOOTS, new Item.Properties()));

  /**
   * Each spawn egg links a ModEntities entry to ForgeSpawnEggItem with two int arguments.
   * ForgeSpawnEggItem takes the entity as a supplier, so the field is handed over unresolved and
   * the entity type is looked up by the egg later. Some first values repeat within a culture, for
   * example HAN_WARRIOR and HAN_ARCHER both use 9317670.
   */
  public static final RegistryObject<Item> HAN_WARRIOR_SPAWN_EGG = ITEMS.register("han_warrior_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.HAN_WARRIOR, 9317670, 14198853, new Item.Properties()));
  /**
   * Eight eggs pass Rarity.EPIC through m_41497_: HUBEN_ELITE, PRAETORIAN_GUARD, CUACHIC_ELITE,
   * THEBAN_SACRED_BAND, SHERDEN_GUARD, MELOPHOROS_ELITE, CELTIC_CHAMPION and ULFHEDNAR_ELITE.
   * Every other egg uses default properties.
   */
  public static final RegistryObject<Item> HUBEN_ELITE_SPAWN_EGG = ITEMS.register("huben_elite_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.HUBEN_ELITE, 1513757, 14198853, new Item.Properties().m_41497_(Rarity.EPIC)));
  public static final RegistryObject<Item> ROMAN_LEGIONARY_SPAWN_EGG = ITEMS.register("roman_legionary_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.ROMAN_LEGIONARY, 11120048, 10366767, new Item.Properties()));
  public static final RegistryObject<Item> PRAETORIAN_GUARD_SPAWN_EGG = ITEMS.register("praetorian_guard_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.PRAETORIAN_GUARD, 2367017, 11608108, new Item.Properties().m_41497_(Rarity.EPIC)));
  public static final RegistryObject<Item> JAGUAR_WARRIOR_SPAWN_EGG = ITEMS.register("jaguar_warrior_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.JAGUAR_WARRIOR, 12945970, 1474666, new Item.Properties()));
  public static final RegistryObject<Item> CUACHIC_ELITE_SPAWN_EGG = ITEMS.register("cuachic_elite_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CUACHIC_ELITE, 14722350, 9118756, new Item.Properties().m_41497_(Rarity.EPIC)));
  public static final RegistryObject<Item> GREEK_HOPLITE_SPAWN_EGG = ITEMS.register("greek_hoplite_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.GREEK_HOPLITE, 12025387, 9381669, new Item.Properties()));
  public static final RegistryObject<Item> THEBAN_SACRED_BAND_SPAWN_EGG = ITEMS.register("theban_sacred_band_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.THEBAN_SACRED_BAND, 5909363, 14066746, new Item.Properties().m_41497_(Rarity.EPIC)));
  public static final RegistryObject<Item> EGYPTIAN_WARRIOR_SPAWN_EGG = ITEMS.register("egyptian_warrior_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.EGYPTIAN_WARRIOR, 14001722, 1743514, new Item.Properties()));
  public static final RegistryObject<Item> SHERDEN_GUARD_SPAWN_EGG = ITEMS.register("sherden_guard_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.SHERDEN_GUARD, 11038509, 2795690, new Item.Properties().m_41497_(Rarity.EPIC)));
  public static final RegistryObject<Item> PERSIAN_IMMORTAL_SPAWN_EGG = ITEMS.register("persian_immortal_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.PERSIAN_IMMORTAL, 2374754, 13738811, new Item.Properties()));
  /**
   * PERSIAN_IMMORTAL, MELOPHOROS_ELITE and PERSIAN_ARCHER share the first int 2374754, and
   * PERSIAN_CAVALRY uses the same number as its second argument.
   */
  public static final RegistryObject<Item> MELOPHOROS_ELITE_SPAWN_EGG = ITEMS.register("melophoros_elite_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.MELOPHOROS_ELITE, 2374754, 14071379, new Item.Properties().m_41497_(Rarity.EPIC)));
  public static final RegistryObject<Item> CELTIC_WARRIOR_SPAWN_EGG = ITEMS.register("celtic_warrior_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CELTIC_WARRIOR, 7305076, 10959410, new Item.Properties()));
  public static final RegistryObject<Item> CELTIC_CHAMPION_SPAWN_EGG = ITEMS.register("celtic_champion_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CELTIC_CHAMPION, 3561284, 13870397, new Item.Properties().m_41497_(Rarity.EPIC)));
  public static final RegistryObject<Item> HAN_ARCHER_SPAWN_EGG = ITEMS.register("han_archer_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.HAN_ARCHER, 9317670, 14992730, new Item.Properties()));
  public static final RegistryObject<Item> ROMAN_ARCHER_SPAWN_EGG = ITEMS.register("roman_archer_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.ROMAN_ARCHER, 11120048, 8201509, new Item.Properties()));
  public static final RegistryObject<Item> JAGUAR_ARCHER_SPAWN_EGG = ITEMS.register("jaguar_archer_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.JAGUAR_ARCHER, 12945970, 2564120, new Item.Properties()));
  public static final RegistryObject<Item> GREEK_ARCHER_SPAWN_EGG = ITEMS.register("greek_archer_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.GREEK_ARCHER, 12025387, 14205050, new Item.Properties()));
  public static final RegistryObject<Item> EGYPTIAN_ARCHER_SPAWN_EGG = ITEMS.register("egyptian_archer_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.EGYPTIAN_ARCHER, 14001722, 3782578, new Item.Properties()));
  public static final RegistryObject<Item> PERSIAN_ARCHER_SPAWN_EGG = ITEMS.register("persian_archer_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.PERSIAN_ARCHER, 2374754, 14794327, new Item.Properties()));
  public static final RegistryObject<Item> CELTIC_ARCHER_SPAWN_EGG = ITEMS.register("celtic_archer_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CELTIC_ARCHER, 5599836, 11823669, new Item.Properties()));
  public static final RegistryObject<Item> HAN_CAVALRY_SPAWN_EGG = ITEMS.register("han_cavalry_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.HAN_CAVALRY, 1513757, 13738811, new Item.Properties()));
  public static final RegistryObject<Item> ROMAN_EQUITE_SPAWN_EGG = ITEMS.register("roman_equite_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.ROMAN_EQUITE, 5978149, 10366767, new Item.Properties()));
  public static final RegistryObject<Item> JAGUAR_HORSEMAN_SPAWN_EGG = ITEMS.register("jaguar_horseman_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.JAGUAR_HORSEMAN, 9129253, 1474666, new Item.Properties()));
  public static final RegistryObject<Item> GREEK_HIPPEUS_SPAWN_EGG = ITEMS.register("greek_hippeus_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.GREEK_HIPPEUS, 7830144, 12025387, new Item.Properties()));
  public static final RegistryObject<Item> EGYPTIAN_CAVALRY_SPAWN_EGG = ITEMS.register("egyptian_cavalry_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.EGYPTIAN_CAVALRY, 14207398, 1743514, new Item.Properties()));
  public static final RegistryObject<Item> PERSIAN_CAVALRY_SPAWN_EGG = ITEMS.register("persian_cavalry_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.PERSIAN_CAVALRY, 15065560, 2374754, new Item.Properties()));
  public static final RegistryObject<Item> CELTIC_HORSEMAN_SPAWN_EGG = ITEMS.register("celtic_horseman_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CELTIC_HORSEMAN, 3745310, 10959410, new Item.Properties()));
  public static final RegistryObject<Item> GREEK_VILLAGER_SPAWN_EGG = ITEMS.register("greek_villager_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.GREEK_VILLAGER, 15261115, 3234956, new Item.Properties()));
  public static final RegistryObject<Item> ROMAN_VILLAGER_SPAWN_EGG = ITEMS.register("roman_villager_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.ROMAN_VILLAGER, 13214826, 9382699, new Item.Properties()));
  public static final RegistryObject<Item> EGYPTIAN_VILLAGER_SPAWN_EGG = ITEMS.register("egyptian_villager_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.EGYPTIAN_VILLAGER, 15193765, 2271136, new Item.Properties()));
  public static final RegistryObject<Item> JAGUAR_VILLAGER_SPAWN_EGG = ITEMS.register("jaguar_villager_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.JAGUAR_VILLAGER, 13869898, 1473890, new Item.Properties()));
  public static final RegistryObject<Item> PERSIAN_VILLAGER_SPAWN_EGG = ITEMS.register("persian_villager_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.PERSIAN_VILLAGER, 2506601, 14201677, new Item.Properties()));
  public static final RegistryObject<Item> CELTIC_VILLAGER_SPAWN_EGG = ITEMS.register("celtic_villager_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CELTIC_VILLAGER, 5139538, 10897205, new Item.Properties()));
  public static final RegistryObject<Item> HAN_VILLAGER_SPAWN_EGG = ITEMS.register("han_villager_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.HAN_VILLAGER, 9121833, 13939018, new Item.Properties()));
  /**
   * The Viking eggs are declared after the villager eggs, but CREATIVE_TAB_ITEMS lists them after
   * BUILDING_BLUEPRINT and COMMAND_BANNER, so declaration order and list order differ for this
   * group.
   */
  public static final RegistryObject<Item> VIKING_WARRIOR_SPAWN_EGG = ITEMS.register("viking_warrior_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.VIKING_WARRIOR, 4346979, 10108466, new Item.Properties()));
  public static final RegistryObject<Item> ULFHEDNAR_ELITE_SPAWN_EGG = ITEMS.register("ulfhednar_elite_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.ULFHEDNAR_ELITE, 2434341, 15246906, new Item.Properties().m_41497_(Rarity.EPIC)));
  public static final RegistryObject<Item> VIKING_ARCHER_SPAWN_EGG = ITEMS.register("viking_archer_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.VIKING_ARCHER, 4346979, 11830853, new Item.Properties()));
  public static final RegistryObject<Item> VIKING_RIDER_SPAWN_EGG = ITEMS.register("viking_rider_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.VIKING_RIDER, 3155230, 9281965, new Item.Properties()));
  public static final RegistryObject<Item> VIKING_VILLAGER_SPAWN_EGG = ITEMS.register("viking_villager_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.VIKING_VILLAGER, 6966069, 7243669, new Item.Properties()));
  /**
   * BUILDING_BLUEPRINT passes 1 to m_41487_ and Rarity.UNCOMMON to m_41497_, while COMMAND_BANNER
   * passes only the rarity. Both use their own item classes, which define their behaviour.
   */
  public static final RegistryObject<Item> BUILDING_BLUEPRINT = ITEMS.register("building_blueprint", () -> new BuildingBlueprintItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
  public static final RegistryObject<Item> COMMAND_BANNER = ITEMS.register("command_banner", () -> new CommandBannerItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

  /**
   * List.of builds an unmodifiable list and throws on a null element, so this declaration must
   * stay after every field it names; moved above one, that field would still be null and class
   * initialization would fail. The elements are handles, not items, so the list can be read at any
   * time, but calling get() on an element only works after registration. List.of accepts
   * duplicates, so a handle named twice would be iterated twice. The order here, not declaration
   * order, is what callers see.
   */
  public static final List<RegistryObject<Item>> CREATIVE_TAB_ITEMS = List.of(
      BRONZE_INGOT, BRONZE_PLATE, OBSIDIAN_SHARD, REINFORCED_LINEN, TREATED_LEATHER, GOLDEN_ORNAMENT, RAW_TIN, TIN_INGOT,
      HOPLITE_SPEAR, XIPHOS, KOPIS, GLADIUS, PILUM, SPATHA, KHOPESH, CEREMONIAL_DAGGER, EGYPTIAN_BATTLE_AXE, EGYPTIAN_BOW,
      MACUAHUITL, TEPOZTOPILLI, OBSIDIAN_DAGGER, CUAUHOLOLLI, AKINAKES, SAGARIS, PERSIAN_SPEAR, PERSIAN_BOW,
      GREEK_COMPOSITE_BOW, ROMAN_COMPOSITE_BOW, TLAHHUITOLLI, HAN_COMPOSITE_BOW, CELTIC_LONGBOW, LATENE_SWORD, CELTIC_SPEAR, CELTIC_DAGGER,
      HAN_JIAN, HAN_RING_POMMEL_DAO, HAN_JI, VIKING_SWORD, DANE_AXE, VIKING_WINGED_SPEAR, NORSE_LONGBOW, GREEK_AXE, GREEK_PICKAXE,
      GREEK_HOE, GREEK_SHOVEL, ROMAN_AXE, ROMAN_PICKAXE, ROMAN_HOE, ROMAN_SHOVEL, EGYPTIAN_AXE, EGYPTIAN_PICKAXE, EGYPTIAN_HOE,
      EGYPTIAN_SHOVEL, JAGUAR_AXE, JAGUAR_PICKAXE, JAGUAR_HOE, JAGUAR_SHOVEL, PERSIAN_AXE, PERSIAN_PICKAXE, PERSIAN_HOE,
      PERSIAN_SHOVEL, CELTIC_AXE, CELTIC_PICKAXE, CELTIC_HOE, CELTIC_SHOVEL, HAN_AXE, HAN_PICKAXE, HAN_HOE, HAN_SHOVEL,
      VIKING_AXE, VIKING_PICKAXE, VIKING_HOE, VIKING_SHOVEL,
      HOPLON_SHIELD, SCUTUM_SHIELD, EGYPTIAN_SHIELD, CHIMALLI_SHIELD, PERSIAN_DIPYLON_SHIELD, CELTIC_OVAL_SHIELD, HAN_LACQUER_SHIELD, VIKING_ROUND_SHIELD,
      CORINTHIAN_HELMET, BRONZE_CUIRASS, BRONZE_GREAVES, BRONZE_SANDALS, ROMAN_HELMET, LORICA_SEGMENTATA, ROMAN_GREAVES, CALIGAE,
      EGYPTIAN_WAR_HEADDRESS, EGYPTIAN_SCALE_CUIRASS, REINFORCED_SHENDYT, EGYPTIAN_SANDALS, JAGUAR_HELMET, ICHCAHUIPILLI, JAGUAR_LEGGINGS, CACTLI,
      PERSIAN_TIARA, PERSIAN_SCALE_ARMOR, PERSIAN_TROUSERS, PERSIAN_BOOTS, CELTIC_HELMET, CELTIC_MAIL, CELTIC_TROUSERS, CELTIC_BOOTS,
      HAN_HELMET, HAN_LAMELLAR_ARMOR, HAN_TROUSERS, HAN_BOOTS, GJERMUNDBU_HELMET, VIKING_BYRNIE, VIKING_TROUSERS, VIKING_TURNSHOES,
      HAN_WARRIOR_SPAWN_EGG, HUBEN_ELITE_SPAWN_EGG, ROMAN_LEGIONARY_SPAWN_EGG, PRAETORIAN_GUARD_SPAWN_EGG, JAGUAR_WARRIOR_SPAWN_EGG,
      CUACHIC_ELITE_SPAWN_EGG, GREEK_HOPLITE_SPAWN_EGG, THEBAN_SACRED_BAND_SPAWN_EGG, EGYPTIAN_WARRIOR_SPAWN_EGG, SHERDEN_GUARD_SPAWN_EGG,
      PERSIAN_IMMORTAL_SPAWN_EGG, MELOPHOROS_ELITE_SPAWN_EGG, CELTIC_WARRIOR_SPAWN_EGG, CELTIC_CHAMPION_SPAWN_EGG, HAN_ARCHER_SPAWN_EGG,
      ROMAN_ARCHER_SPAWN_EGG, JAGUAR_ARCHER_SPAWN_EGG, GREEK_ARCHER_SPAWN_EGG, EGYPTIAN_ARCHER_SPAWN_EGG, PERSIAN_ARCHER_SPAWN_EGG,
      CELTIC_ARCHER_SPAWN_EGG, HAN_CAVALRY_SPAWN_EGG, ROMAN_EQUITE_SPAWN_EGG, JAGUAR_HORSEMAN_SPAWN_EGG, GREEK_HIPPEUS_SPAWN_EGG,
      EGYPTIAN_CAVALRY_SPAWN_EGG, PERSIAN_CAVALRY_SPAWN_EGG, CELTIC_HORSEMAN_SPAWN_EGG, GREEK_VILLAGER_SPAWN_EGG, ROMAN_VILLAGER_SPAWN_EGG,
      EGYPTIAN_VILLAGER_SPAWN_EGG, JAGUAR_VILLAGER_SPAWN_EGG, PERSIAN_VILLAGER_SPAWN_EGG, CELTIC_VILLAGER_SPAWN_EGG, HAN_VILLAGER_SPAWN_EGG,
      BUILDING_BLUEPRINT, COMMAND_BANNER,
      VIKING_WARRIOR_SPAWN_EGG, ULFHEDNAR_ELITE_SPAWN_EGG, VIKING_ARCHER_SPAWN_EGG, VIKING_RIDER_SPAWN_EGG, VIKING_VILLAGER_SPAWN_EGG);

  /**
   * Private and empty, so the class is never instantiated and all of its state stays static.
   */
  private ModItems() {
  }

  /**
   * Used by the eight material fields. The item is a bare Item with fresh default properties,
   * created only when the registry runs the factory.
   */
  private static RegistryObject<Item> registerSimple(String name) {
    return ITEMS.register(name, () -> new Item(new Item.Properties()));
  }

  /**
   * Converts target values into the offsets HistoricalSwordItem takes, and passes durability to
   * m_41503_ and the reach bonus unchanged. Both offsets are computed here during class
   * initialization, outside the factory lambda, so tier.m_6631_() is called while ModItems loads
   * and ModTiers must already be usable at that point; the lambda only captures the results.
   */
  private static RegistryObject<Item> registerWeapon(String name, Tier tier, int attackDamage, float attacksPerSecond, int durability, double entityReachBonus) {
    // Takes 1.0 and the tier's m_6631_ value off the target. With attackDamage 6 and a tier
    // returning 2.0, round(6 - 1 - 2) = 3. Math.round(float) rounds halves up, so 3.5 gives 4 and
    // -0.5 gives 0, and a fractional tier value can shift the result by one.
    int attackDamageModifier = Math.round(attackDamage - 1.0F - tier.m_6631_());
    // The item receives the difference from 4.0, not the rate itself: GLADIUS at 1.6 gets -2.4 and
    // DANE_AXE at 0.95 gets -3.05. No entry exceeds 4.0, so every offset in this file is negative.
    float attackSpeedModifier = attacksPerSecond - 4.0F;
    return ITEMS.register(name, () -> new HistoricalSwordItem(tier, attackDamageModifier, attackSpeedModifier, entityReachBonus, new Item.Properties().m_41503_(durability)));
  }

  /**
   * The supplier is stored in the shield without being called, which keeps the get() calls inside
   * repair suppliers deferred until the shield needs its ingredient.
   */
  private static RegistryObject<Item> registerShield(String name, int durability, Supplier<Ingredient> repairIngredient) {
    return ITEMS.register(name, () -> new HistoricalShieldItem(new Item.Properties().m_41503_(durability), repairIngredient));
  }

  /**
   * Every axe gets the same 5.0F damage and -3.1F speed arguments whatever its tier, so
   * differences between axes come only from the Tier passed in.
   */
  private static RegistryObject<Item> registerAxe(String name, Tier tier) {
    return ITEMS.register(name, () -> new AxeItem(tier, 5.0F, -3.1F, new Item.Properties()));
  }

  /**
   * PickaxeItem takes an int damage argument, unlike AxeItem, so the fixed value is 1 with a speed
   * argument of -2.8F for every tier.
   */
  private static RegistryObject<Item> registerPickaxe(String name, Tier tier) {
    return ITEMS.register(name, () -> new PickaxeItem(tier, 1, -2.8F, new Item.Properties()));
  }

  /**
   * Hoes get a negative int damage argument of -2 and a speed argument of -1.0F, identical for all
   * tiers.
   */
  private static RegistryObject<Item> registerHoe(String name, Tier tier) {
    return ITEMS.register(name, () -> new HoeItem(tier, -2, -1.0F, new Item.Properties()));
  }

  /**
   * Shovels use 1.5F damage and -3.0F speed; like the other tool helpers, durability comes from
   * the tier.
   */
  private static RegistryObject<Item> registerShovel(String name, Tier tier) {
    return ITEMS.register(name, () -> new ShovelItem(tier, 1.5F, -3.0F, new Item.Properties()));
  }

  /**
   * Shared by the bows that are not built inline; durability goes to m_41503_, and the repair
   * ingredient is created lazily from REINFORCED_LINEN in exactly the way the inline bows create
   * theirs.
   */
  private static RegistryObject<Item> registerBow(String name, int durability) {
    return ITEMS.register(name, () -> new HistoricalBowItem(new Item.Properties().m_41503_(durability), () -> Ingredient.m_43929_(REINFORCED_LINEN.get())));
  }

  /**
   * Calling this first triggers class initialization, so every field above is already queued when
   * ITEMS is attached to the bus, and the entries are then registered when the item registry event
   * fires. DeferredRegister refuses new entries after that event and rejects being attached to a
   * second bus, so this has to run once, before the event, during mod construction.
   */
  public static void register(IEventBus eventBus) {
    ITEMS.register(eventBus);
  }
}
