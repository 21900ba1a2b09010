/*
 * Tests the mod's soldiers, elite units, settlement villagers, armour set bonuses and weapons
 * against the live server from Launcher, with each test in its own x band. Two listeners added
 * once in boot keep the last hurt amount per entity and every arrow that joins a level, so damage
 * is read after the mod's own handlers have changed it. After each test, all entities around the
 * test area are removed and one tick runs, so leftover mobs cannot act on the next test's mobs.
 * Helpers spawn by type, load from NBT or use a spawn egg. Tests then advance ticks and assert on
 * gear, attributes, targets, effects and saved tags.
 */
package com.daltabex.armamentosantiguedad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltabex.armamentosantiguedad.block.entity.WorkDepotBlockEntity;
import com.daltabex.armamentosantiguedad.registry.ModBlocks;
import com.daltabex.armamentosantiguedad.registry.ModEntities;
import com.daltabex.armamentosantiguedad.registry.ModItems;
import com.daltabex.armamentosantiguedad.world.ArmyCommandService;
import com.daltabex.armamentosantiguedad.world.entity.*;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

// Soldiers, elites, villagers, armour set bonuses and weapons, at x 2000..3000, z 2000.
class EntitiesTest {
    /**
     * Each entity maps to the amount of its latest LivingHurtEvent. A later hit overwrites an
     * earlier one, so a test reads the hit it has just dealt. The map is never cleared, but each
     * test spawns new entity objects, so old keys do not collide with new ones.
     */
    private static final Map<Entity, Float> HURT = new HashMap<>();
    /**
     * Every arrow that joins any level is appended here in join order, whoever shot it. Only the
     * archer test clears the list before reading it.
     */
    private static final List<AbstractArrow> ARROWS = new ArrayList<>();

    @BeforeAll
    static void boot() {
        Launcher.boot(0);
        // Registered after the mod's subscribers: sees the amount they leave.
        MinecraftForge.EVENT_BUS.addListener(LivingHurtEvent.class, event -> HURT.put(event.getEntity(), event.getAmount()));
        // The filter is only the arrow type, so arrows shot by players or by test code land here
        // too.
        MinecraftForge.EVENT_BUS.addListener(EntityJoinLevelEvent.class, event -> {
            if (event.getEntity() instanceof AbstractArrow arrow) ARROWS.add(arrow);
        });
    }

    @AfterEach
    void clear() {
        // The box spans x and z 1900..3100 and 1900..2100 at every height, which covers every
        // spawn position in this class (z 2000 to 2100). One tick then runs so the level processes
        // the removals before the next test starts.
        level().m_6443_(Entity.class, new AABB(1900, -64, 1900, 3100, 320, 2100), e -> true).forEach(Entity::m_146870_);
        Launcher.tick();
    }

    private static ServerLevel level() {
        // Every helper gets its level through the player, so spawned mobs share the player's level
        // and can react to the player.
        return Launcher.player().m_284548_();
    }

    private static void ticks(int count) {
        // A count of zero or less runs no tick.
        for (int i = 0; i < count; i++) Launcher.tick();
    }

    /**
     * Places the new entity at the centre of block (x, z) at y 64 with yaw and pitch 0, and fails
     * the test if the level refuses it. Yaw 0 is the facing the sherden test relies on for front
     * and back hits.
     */
    private static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level());
        entity.m_7678_(x + 0.5, 64, z + 0.5, 0, 0);
        assertTrue(level().m_7967_(entity));
        return entity;
    }

    /**
     * A plain hostile target. Tests use it as prey or as an attacker that is not an ally.
     */
    private static Zombie zombie(double x, double z) {
        return spawn(EntityType.f_20501_, x, z);
    }

    // Loads an entity by id from NBT, as a structure template does, and adds it to the level.
    private static Mob load(String id, CompoundTag tag, BlockPos at) {
        // Callers pass only the path, e.g. "roman_legionary". The caller's tag is changed in place
        // and keeps the id afterwards.
        tag.m_128359_("id", "armamentos_antiguedad:" + id);
        // orElseThrow fails the test on an unknown id, and the cast assumes the loaded entity is a
        // Mob.
        Mob mob = (Mob) EntityType.m_20642_(tag, level()).orElseThrow();
        mob.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 0);
        assertTrue(level().m_7967_(mob));
        return mob;
    }

    private static Mob useEgg(Item egg, int x, int z) {
        // Using the egg on the up face of the block at y 63 should put the mob in the block at y
        // 64, which is where the search below looks.
        egg.m_6225_(new UseOnContext(level(), Launcher.player(), InteractionHand.MAIN_HAND, new ItemStack(egg), new BlockPos(x, 63, z), Direction.UP));
        EntityType<?> type = ((SpawnEggItem) egg).m_43228_(null);
        // Searches only the one-block box at y 64 for mobs of the egg's type, so mobs of another
        // type in that block are ignored.
        List<Mob> found = level().m_6443_(Mob.class, new AABB(new BlockPos(x, 64, z)), mob -> mob.m_6095_() == type);
        // Exactly one match is required, so both a missing spawn and a duplicate spawn fail, with
        // the egg named in the message.
        assertEquals(1, found.size(), egg.toString());
        return found.get(0);
    }

    private static boolean has(LivingEntity entity, MobEffect effect, int amplifier) {
        return entity.m_21124_(effect) != null && entity.m_21124_(effect).m_19564_() == amplifier;
    }

    @Test
    void spawnEggsSpawnEachSoldierWithItsFactionGearAndAttributes() {
        // x grows by 3 before each use, so the first egg lands at 2003 and the next at 2006. Their
        // one-block search boxes never overlap.
        int x = 2000;
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // Only spawn eggs registered under the mod's namespace are used. Vanilla eggs are
            // skipped.
            if (item instanceof SpawnEggItem egg && ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("armamentos_antiguedad")) {
                Mob mob = useEgg(egg, x += 3, 2000);
                // A freshly spawned mob must have the health given by the attribute set registered
                // for its type in EntityAttributeCreationEvent.ATTRIBUTES.
                assertEquals(EntityAttributeCreationEvent.ATTRIBUTES.get(mob.m_6095_()).m_22253_(Attributes.f_22276_), mob.m_21223_());
            }
        }
        // These four eggs go on a separate row at z 2010, away from the loop's row at z 2000.
        Mob hoplite = useEgg(ModItems.GREEK_HOPLITE_SPAWN_EGG.get(), 2000, 2010);
        Mob archer = useEgg(ModItems.PERSIAN_ARCHER_SPAWN_EGG.get(), 2003, 2010);
        Mob rider = useEgg(ModItems.VIKING_RIDER_SPAWN_EGG.get(), 2006, 2010);
        Mob elite = useEgg(ModItems.ULFHEDNAR_ELITE_SPAWN_EGG.get(), 2009, 2010);
        // One tick passes before any gear or attributes are checked.
        ticks(1);
        // Any of the three Greek weapons passes, so the hoplite is not tied to a single main-hand
        // item.
        assertTrue(Set.of(ModItems.HOPLITE_SPEAR.get(), ModItems.XIPHOS.get(), ModItems.KOPIS.get()).contains(hoplite.m_21205_().m_41720_()));
        assertSame(ModItems.HOPLON_SHIELD.get(), hoplite.m_21206_().m_41720_());
        assertSame(ModItems.CORINTHIAN_HELMET.get(), hoplite.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertSame(ModItems.BRONZE_SANDALS.get(), hoplite.m_6844_(EquipmentSlot.FEET).m_41720_());
        assertEquals(34.0, hoplite.m_21233_());
        assertEquals(15.0, hoplite.m_21133_(Attributes.f_22284_)); // bronze set 2 + 6 + 5 + 2
        assertEquals(0.0F, hoplite.m_21519_(EquipmentSlot.HEAD));
        assertSame(ModItems.PERSIAN_BOW.get(), archer.m_21205_().m_41720_());
        assertSame(ModItems.PERSIAN_SCALE_ARMOR.get(), archer.m_6844_(EquipmentSlot.CHEST).m_41720_());
        // The archer's value for Attributes.f_22277_ must be exactly 36.
        assertEquals(36.0, archer.m_21133_(Attributes.f_22277_));
        assertSame(ModItems.VIKING_WINGED_SPEAR.get(), rider.m_21205_().m_41720_());
        assertSame(ModItems.VIKING_ROUND_SHIELD.get(), rider.m_21206_().m_41720_());
        assertSame(ModItems.DANE_AXE.get(), elite.m_21205_().m_41720_());
        assertSame(ModItems.VIKING_BYRNIE.get(), elite.m_6844_(EquipmentSlot.CHEST).m_41720_());
        assertEquals(58.0, elite.m_21233_());
        // The mob's name must be the translated entity key, not a custom string.
        assertEquals(Component.m_237115_("entity.armamentos_antiguedad.greek_hoplite").getString(), hoplite.m_7770_().getString());
        assertTrue(hoplite.m_21532_());
    }

    @Test
    void warriorHuntsMonstersButNeverItsOwnerOrAllies() {
        ServerPlayer owner = Launcher.player();
        GreekHopliteEntity hoplite = spawn(ModEntities.GREEK_HOPLITE.get(), 2100, 2000);
        Zombie zombie = zombie(2101, 2000);
        GreekArcherEntity ally = spawn(ModEntities.GREEK_ARCHER.get(), 2102, 2003);
        // Recruitment by the player comes before the hit below, so the test covers being hurt by
        // one's own owner.
        hoplite.markRecruited(owner);
        // The owner's hit must land, and the owner must then be recorded through m_21188_. Even
        // so, the owner must never become the target.
        assertTrue(hoplite.m_6469_(hoplite.m_269291_().m_269075_(owner), 1.0F));
        assertSame(owner, hoplite.m_21188_());
        boolean targeted = false;
        // The loop runs up to 80 ticks or until the zombie dies. On every tick the target is
        // checked against both the owner and the nearby ally archer.
        for (int i = 0; i < 80 && zombie.m_6084_(); i++) {
            Launcher.tick();
            assertNotSame(owner, hoplite.m_5448_());
            assertNotSame(ally, hoplite.m_5448_());
            // It is enough for the zombie to be the target on any single tick.
            targeted |= hoplite.m_5448_() == zombie;
        }
        assertTrue(targeted);
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
        assertFalse(hoplite.m_6779_(owner));
        // With a random recruiter UUID the player is no longer the owner, and the check at m_6779_
        // flips from false to true.
        hoplite.setRecruiterUuid(UUID.randomUUID());
        assertTrue(hoplite.m_6779_(owner));
    }

    @Test
    void militaryOrdersAreObeyedAndKeptThroughSaveAndLoad() {
        ServerPlayer owner = Launcher.player();
        BlockPos anchor = new BlockPos(2200, 64, 2000);
        // Each order gets a fresh legionary at x 2220, which is 20 blocks east of the anchor at
        // 2200.
        for (MilitaryOrder order : MilitaryOrder.values()) {
            RomanLegionaryEntity legionary = spawn(ModEntities.ROMAN_LEGIONARY.get(), 2220, 2000);
            legionary.markRecruited(owner);
            // The command must reach exactly one unit, the legionary just recruited.
            assertEquals(1, ArmyCommandService.commandVillage(owner, anchor, order));
            CompoundTag tag = new CompoundTag();
            assertTrue(legionary.m_20086_(tag));
            // The original is removed before the copy loads, so only what the tag carries can
            // explain the copy's behaviour.
            legionary.m_146870_();
            Mob copy = load("roman_legionary", tag, new BlockPos(2220, 64, 2000));
            // The recruiter UUID must survive the save and load.
            assertEquals(owner.m_20148_(), ((RecruitableEntity) copy).getRecruiterUuid());
            // Ten ticks let the reloaded copy act on the order it kept.
            ticks(10);
            switch (order) {
                case FOLLOW_LEADER -> {
                    // While following, there is no home restriction, and the value read at
                    // m_26567_ is the owner's block position.
                    assertFalse(copy.m_21536_());
                    assertEquals(owner.m_20183_(), copy.m_21573_().m_26567_());
                }
                case DEFEND_POSITION -> {
                    // Defending uses a 12-block radius, which is smaller than the 20 blocks
                    // between the copy and the anchor.
                    assertEquals(12.0F, copy.m_21535_());
                    assertEquals(anchor, copy.m_21573_().m_26567_()); // 20 blocks out: walks back
                }
                default -> {
                    // Any other order keeps the anchor as the centre with a 28-block radius. The
                    // copy is 20 blocks away and inside that radius, so the value at m_26567_
                    // stays null.
                    assertEquals(anchor, copy.m_21534_());
                    assertEquals(28.0F, copy.m_21535_());
                    assertNull(copy.m_21573_().m_26567_());
                }
            }
            copy.m_146870_();
        }
    }

    @Test
    void settlementGuardStaysNearHome() {
        BlockPos home = new BlockPos(2300, 64, 2000);
        CompoundTag tag = new CompoundTag();
        // The guard flag and the home position, packed into a long, are the tag keys the loader
        // reads.
        tag.m_128379_("SettlementGuard", true);
        tag.m_128356_("SettlementHome", home.m_121878_());
        // The guard loads 40 blocks east of home, at x 2340. The far zombie at 2341 is next to the
        // guard but 41 blocks from home, while the near zombie is 5 blocks from home.
        Mob guard = load("celtic_warrior", tag, home.m_7918_(40, 0, 0));
        Zombie near = zombie(2305, 2000);
        Zombie far = zombie(2341, 2000);
        // The far zombie is forced as target, so the assertion below shows the guard dropping a
        // target that lies outside its home range.
        guard.m_6710_(far);
        ticks(20);
        assertNull(guard.m_5448_());
        assertEquals(home, guard.m_21573_().m_26567_());
        assertFalse(guard.m_6779_(far));
        // After the guard is moved back beside home at x 2301.5, the zombie 5 blocks from home is
        // in range and becomes the target.
        guard.m_6034_(2301.5, 64, 2000.5);
        ticks(20);
        assertSame(near, guard.m_5448_());
        assertEquals(home, guard.m_21534_());
    }

    @Test
    void archerShootsArrowsCarryingItsDamage() {
        RomanArcherEntity archer = spawn(ModEntities.ROMAN_ARCHER.get(), 2400, 2000);
        Zombie zombie = zombie(2406, 2000);
        ARROWS.clear();
        // The loop runs at most 600 ticks and stops as soon as the zombie has lost any health.
        for (int i = 0; i < 600 && zombie.m_21223_() == zombie.m_21233_(); i++) Launcher.tick();
        assertFalse(ARROWS.isEmpty());
        for (AbstractArrow arrow : ARROWS) {
            assertSame(archer, arrow.m_19749_());
            // Every arrow recorded must belong to this archer and carry 4.5 at m_36789_.
            assertEquals(4.5, arrow.m_36789_());
        }
        // Worked: 1.6 × 4.5 = 7.2, which rounds up to 8. The window from 6 to 9 allows for other
        // arrow speeds at impact.
        assertTrue(HURT.get(zombie) >= 6.0F && HURT.get(zombie) <= 9.0F, "" + HURT.get(zombie)); // ceil(speed 1.6 x 4.5)
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
    }

    @Test
    void riderMountsItsOwnSaddledWarHorseOnce() {
        Mob rider = useEgg(ModItems.ROMAN_EQUITE_SPAWN_EGG.get(), 2500, 2000);
        ((RecruitableEntity) rider).markRecruited(Launcher.player());
        // Five ticks after recruitment, the rider must already be sitting on a war horse.
        ticks(5);
        WarHorseEntity horse = (WarHorseEntity) rider.m_20202_();
        assertNotNull(horse);
        assertSame(rider, horse.m_146895_());
        // Both horse checks must hold, as the test name expects a saddled horse.
        assertTrue(horse.m_6254_() && horse.m_30614_());
        assertEquals(Variant.BROWN, horse.m_28554_());
        assertSame(Items.f_42651_, horse.m_6844_(EquipmentSlot.CHEST).m_41720_());
        // The horse takes the rider's recruiter.
        assertEquals(Launcher.player().m_20148_(), horse.getRecruiterUuid());
        // Only one war horse is allowed within 4 blocks, so mounting must not spawn a second
        // horse.
        assertEquals(1, level().m_45976_(WarHorseEntity.class, rider.m_20191_().m_82400_(4)).size());
        assertEquals(34.0, horse.m_21233_());
    }

    @Test
    void elitesBuffThemselvesAndTheirAllies() {
        PraetorianGuardEntity praetorian = spawn(ModEntities.PRAETORIAN_GUARD.get(), 2550, 2000);
        Zombie victim = zombie(2555, 2000);
        // The victim is set as the praetorian's target so the effects checked later can be tied to
        // that target.
        praetorian.m_6710_(victim);
        // The melophoros and the immortal stand 3 blocks apart at z 2020, and the two Theban units
        // stand 3 blocks apart at z 2040. Each pair is checked below for effects shared between
        // close units.
        MelophorosEliteEntity melophoros = spawn(ModEntities.MELOPHOROS_ELITE.get(), 2550, 2020);
        PersianImmortalEntity immortal = spawn(ModEntities.PERSIAN_IMMORTAL.get(), 2553, 2020);
        ThebanSacredBandEntity theban = spawn(ModEntities.THEBAN_SACRED_BAND.get(), 2550, 2040);
        ThebanSacredBandEntity partner = spawn(ModEntities.THEBAN_SACRED_BAND.get(), 2553, 2040);
        UlfhednarEliteEntity ulfhednar = spawn(ModEntities.ULFHEDNAR_ELITE.get(), 2550, 2060);
        // The ulfhednar starts at half health. The strength checks below expect level II at that
        // health.
        ulfhednar.m_21153_(ulfhednar.m_21233_() * 0.5F);
        CuachicEliteEntity cuachic = spawn(ModEntities.CUACHIC_ELITE.get(), 2550, 2080);
        CelticChampionEntity champion = spawn(ModEntities.CELTIC_CHAMPION.get(), 2550, 2090);
        champion.m_6710_(zombie(2558, 2090));
        ServerPlayer player = Launcher.player();
        double px = player.m_20185_(), py = player.m_20186_(), pz = player.m_20189_();
        // The player stands 3 blocks from the champion during the wait. The old position is
        // restored in finally, even when the check fails.
        player.m_6034_(2553.5, 64, 2090.5);
        try {
            ticks(60);
            // The champion's effects are checked while the player still stands next to it.
            assertTrue(has(champion, MobEffects.f_19600_, 1) && has(champion, MobEffects.f_19606_, 0));
        } finally {
            player.m_6034_(px, py, pz);
        }
        assertTrue(has(victim, MobEffects.f_19613_, 1) && has(victim, MobEffects.f_19619_, 0));
        assertTrue(has(praetorian, MobEffects.f_19617_, 1));
        assertTrue(has(immortal, MobEffects.f_19606_, 0));
        assertTrue(has(theban, MobEffects.f_19600_, 0) && has(partner, MobEffects.f_19606_, 0));
        assertTrue(has(ulfhednar, MobEffects.f_19600_, 1) && has(ulfhednar, MobEffects.f_19596_, 0));
        // Adds up every main-hand attack-damage modifier on the Dane axe, so the expected total
        // follows the item's own values.
        double axe = ModItems.DANE_AXE.get().m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream().mapToDouble(m -> m.m_22218_()).sum();
        assertEquals(12.0 + axe + 6.0, ulfhednar.m_21133_(Attributes.f_22281_), 1.0E-9); // fury's strength II
        // The cuachic has no strength before it is hurt, so the effects below come from the
        // 30-damage hit.
        assertFalse(cuachic.m_21023_(MobEffects.f_19600_));
        cuachic.m_6469_(cuachic.m_269291_().m_269341_(), 30.0F);
        // After the hit, health must be at most 24 and strength must be at level II.
        assertTrue(cuachic.m_21223_() <= 24.0F && has(cuachic, MobEffects.f_19600_, 1) && has(cuachic, MobEffects.f_19606_, 0));
        CompoundTag saved = new CompoundTag();
        cuachic.m_20086_(saved);
        // The state triggered by the hit must be written to the save under OathOfNoRetreat.
        assertTrue(saved.m_128471_("OathOfNoRetreat"));
    }

    @Test
    void elitesChangeTheHitsTheyDealAndTake() {
        HubenEliteEntity huben = spawn(ModEntities.HUBEN_ELITE.get(), 2600, 2100);
        Zombie prey = zombie(2606, 2100);
        huben.m_6710_(prey);
        // One tick with the prey 6 blocks away is enough for the huben to gain its effect at level
        // II.
        ticks(1);
        assertTrue(has(huben, MobEffects.f_19596_, 1));
        // The prey moves to 1 block from the huben, so the melee hit below is in range.
        prey.m_6034_(2601.5, 64, 2100.5);
        assertTrue(huben.m_7327_(prey));
        // The recorded 5.0 is the value after the mod's handlers have changed the hit.
        assertEquals(5.0F, HURT.get(prey), "charged bonus hit");
        // The prey must be pushed along +x, the side away from the huben.
        assertTrue(prey.m_20184_().f_82479_ > 0.5, "charged knockback " + prey.m_20184_());
        SherdenGuardEntity sherden = spawn(ModEntities.SHERDEN_GUARD.get(), 2620, 2100);
        Zombie front = zombie(2620, 2102); // yaw 0 looks towards +z
        Zombie back = zombie(2620, 2098);
        // Worked: 10 from the front becomes 5.5, a 45% cut.
        sherden.m_6469_(sherden.m_269291_().m_269333_(front), 10.0F);
        assertEquals(5.5F, HURT.get(sherden), 1.0E-4);
        // The hurt cooldown is reset, so the second hit is not lost to the cooldown the first hit
        // started.
        sherden.f_19802_ = 0;
        sherden.m_6469_(sherden.m_269291_().m_269333_(back), 10.0F);
        // A hit from behind gets no cut and arrives as the full 10.
        assertEquals(10.0F, HURT.get(sherden));
        assertTrue(sherden.m_7327_(front) && has(front, MobEffects.f_19597_, 1));
        MelophorosEliteEntity melophoros = spawn(ModEntities.MELOPHOROS_ELITE.get(), 2640, 2100);
        // The arrow is created for the zombie behind the sherden, so its owner is that zombie, and
        // it is passed as the direct cause of the hit below.
        AbstractArrow arrow = ProjectileUtil.m_37300_(back, new ItemStack(Items.f_42412_), 1.0F);
        melophoros.m_6469_(melophoros.m_269291_().m_269418_(arrow, back), 10.0F);
        // Worked: 10 × 0.55 = 5.5 for an arrow hit on the melophoros.
        assertEquals(5.5F, HURT.get(melophoros), 1.0E-4);
    }

    private static WorkDepotBlockEntity depot(String type, BlockPos pos) {
        // The block is looked up by name as type + "_work_depot", e.g. "farm_work_depot". An
        // unknown type makes get return null and fail here.
        level().m_7731_(pos, ModBlocks.WORK_DEPOTS.get(type + "_work_depot").get().m_49966_(), 3);
        return (WorkDepotBlockEntity) level().m_7702_(pos);
    }

    /**
     * Role 0 is used for the farmer and role 1 for the miner in the tests below.
     */
    private static Mob worker(int role, BlockPos at) {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("SettlementWorker", true);
        tag.m_128405_("SettlementWorkRole", role);
        return load("greek_villager", tag, at);
    }

    private static Map<Item, Integer> contents(WorkDepotBlockEntity depot) {
        Map<Item, Integer> items = new HashMap<>();
        for (int slot = 0; slot < depot.m_6643_(); slot++) {
            // Counts are summed per item over all non-empty slots. An empty depot gives an empty
            // map.
            if (!depot.m_8020_(slot).m_41619_()) items.merge(depot.m_8020_(slot).m_41720_(), depot.m_8020_(slot).m_41613_(), Integer::sum);
        }
        return items;
    }

    private static void untilMorning() {
        while (level().m_46468_() % 24000 > 11000) Launcher.tick();
    }

    @Test
    void settlementVillagerTakesItsJobAndToolAndDeliversToItsDepot() {
        untilMorning();
        WorkDepotBlockEntity farm = depot("farm", new BlockPos(2700, 64, 2000));
        CivilizationVillagerEntity farmer = (CivilizationVillagerEntity) worker(0, new BlockPos(2701, 64, 2000));
        // 400 ticks give the farmer time to take its job and tool and make a delivery.
        ticks(400);
        assertEquals(VillagerProfession.f_35590_, farmer.m_7141_().m_35571_());
        assertSame(ModItems.GREEK_HOE.get(), farmer.m_21205_().m_41720_());
        assertTrue(farmer.isWorkEnabled());
        // The farm depot must hold exactly one kind of item.
        assertEquals(Set.of(Items.f_42405_), contents(farm).keySet());
    }

    @Test
    void minerBringsOreOnlyFromADepotBesideAVein() {
        untilMorning();
        WorkDepotBlockEntity bare = depot("mine", new BlockPos(2800, 64, 2000));
        // The two depots are 150 blocks apart, so neither miner can use the other's vein.
        WorkDepotBlockEntity veined = depot("mine", new BlockPos(2950, 64, 2000));
        BlockPos vein = new BlockPos(2953, 64, 2000);
        // The vein is a two-block block, with a lower half at y 64 and its upper half placed above
        // it. It sits 3 blocks east of the second depot.
        level().m_7731_(vein, ModBlocks.IRON_WORK_VEIN.get().m_49966_(), 3);
        level().m_7731_(vein.m_7494_(), ModBlocks.IRON_WORK_VEIN.get().m_49966_().m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), 3);
        CivilizationVillagerEntity idle = (CivilizationVillagerEntity) worker(1, new BlockPos(2801, 64, 2000));
        worker(1, new BlockPos(2951, 64, 2000));
        ticks(400);
        assertSame(ModItems.GREEK_PICKAXE.get(), idle.m_21205_().m_41720_());
        assertTrue(idle.isWorkEnabled());
        // The idle miner gets its pickaxe and is enabled, yet it must bring nothing to a depot
        // that has no vein beside it.
        assertTrue(contents(bare).isEmpty());
        assertFalse(contents(veined).isEmpty());
        // Every item in the veined depot must be one of the three allowed ores or drops. This
        // allows any subset of them.
        assertTrue(Set.of(Items.f_151050_, Items.f_42484_, Items.f_42594_).containsAll(contents(veined).keySet()));
    }

    private static void wear(ServerPlayer player, Item head, Item chest, Item legs, Item feet) {
        // Every call sets all four armour slots, so each set fully replaces the one before it.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(head));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(chest));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(legs));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(feet));
    }

    @Test
    void fullArmourSetsGivePlayersTheirBonuses() {
        ServerPlayer player = Launcher.player();
        try {
            wear(player, ModItems.CORINTHIAN_HELMET.get(), ModItems.BRONZE_CUIRASS.get(), ModItems.BRONZE_GREAVES.get(), ModItems.BRONZE_SANDALS.get());
            ticks(1);
            // Worked: the full bronze set raises entity reach from 3.0 to 3.75 and block reach to
            // 5.0.
            assertEquals(3.75, player.m_21133_(ForgeMod.ENTITY_REACH.get()), 1.0E-9);
            assertEquals(5.0, player.m_21133_(ForgeMod.BLOCK_REACH.get()), 1.0E-9);
            // Taking off one piece removes the bonus, so entity reach drops back to 3.0.
            player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
            ticks(1);
            assertEquals(3.0, player.m_21133_(ForgeMod.ENTITY_REACH.get()), 1.0E-9);

            Zombie zombie = zombie(2850, 2050);
            wear(player, ModItems.JAGUAR_HELMET.get(), ModItems.ICHCAHUIPILLI.get(), ModItems.JAGUAR_LEGGINGS.get(), ModItems.CACTLI.get());
            player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MACUAHUITL.get()));
            ticks(1);
            // Worked: the base movement speed of 0.1 is raised by 12%.
            assertEquals(0.1 * 1.12, player.m_21133_(Attributes.f_22279_), 1.0E-9);
            zombie.m_6469_(zombie.m_269291_().m_269075_(player), 10.0F);
            // A hit of 10 with the macuahuitl in the Jaguar set becomes 11.5.
            assertEquals(11.5F, HURT.get(zombie), 1.0E-4);

            wear(player, ModItems.EGYPTIAN_WAR_HEADDRESS.get(), ModItems.EGYPTIAN_SCALE_CUIRASS.get(), ModItems.REINFORCED_SHENDYT.get(), ModItems.EGYPTIAN_SANDALS.get());
            player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.EGYPTIAN_BOW.get()));
            AbstractArrow arrow = ProjectileUtil.m_37300_(player, new ItemStack(Items.f_42412_), 1.0F);
            assertTrue(level().m_7967_(arrow));
            // An arrow shot while wearing the Egyptian set is marked in its persistent data, and
            // the damage bonus depends on that mark.
            assertTrue(arrow.getPersistentData().m_128471_("armamentos_antiguedad:egyptian_set_arrow"));
            // The cooldown from the macuahuitl hit is reset so that the arrow hit counts.
            zombie.f_19802_ = 0;
            zombie.m_6469_(zombie.m_269291_().m_269418_(arrow, player), 10.0F);
            assertEquals(12.0F, HURT.get(zombie), 1.0E-4);

            wear(player, ModItems.ROMAN_HELMET.get(), ModItems.LORICA_SEGMENTATA.get(), ModItems.ROMAN_GREAVES.get(), ModItems.CALIGAE.get());
            ItemStack scutum = new ItemStack(ModItems.SCUTUM_SHIELD.get());
            player.m_8061_(EquipmentSlot.OFFHAND, scutum);
            // The scutum is raised in the off hand before the hits arrive.
            player.m_6672_(InteractionHand.OFF_HAND);
            for (int hit = 0; hit < 40; hit++) {
                // Each of the 40 hits of 10 must be refused.
                assertFalse(player.m_6469_(player.m_269291_().m_269333_(zombie), 10.0F));
            }
            // The shield must be damaged, but by less than 440, which is 40 hits × 11.
            assertTrue(scutum.m_41773_() > 0 && scutum.m_41773_() < 40 * 11, "shield wear " + scutum.m_41773_());
            assertEquals(player.m_21233_(), player.m_21223_());
        } finally {
            // Cleanup stops any item use and empties every slot. One tick then runs so the later
            // tests see the player without armour bonuses.
            player.m_5810_();
            for (EquipmentSlot slot : EquipmentSlot.values()) player.m_8061_(slot, ItemStack.f_41583_);
            ticks(1);
        }
    }

    @Test
    void weaponsCarryTheirStatsReachAndTooltips() {
        ServerPlayer player = Launcher.player();
        try {
            player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.HOPLITE_SPEAR.get()));
            ticks(1);
            assertEquals(6.0, player.m_21133_(Attributes.f_22281_), 1.0E-9);
            assertEquals(1.2, player.m_21133_(Attributes.f_22283_), 1.0E-6);
            // The spear gives an entity reach of 4.0, while the xiphos below gives 3.0.
            assertEquals(4.0, player.m_21133_(ForgeMod.ENTITY_REACH.get()), 1.0E-9);
            player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.XIPHOS.get()));
            ticks(1);
            assertEquals(3.0, player.m_21133_(ForgeMod.ENTITY_REACH.get()), 1.0E-9);
        } finally {
            player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            ticks(1);
        }
        for (Item polearm : List.of(ModItems.TEPOZTOPILLI.get(), ModItems.PERSIAN_SPEAR.get(), ModItems.CELTIC_SPEAR.get(),
                ModItems.HAN_JI.get(), ModItems.DANE_AXE.get(), ModItems.VIKING_WINGED_SPEAR.get())) {
            // A polearm adds reach only in the main hand and no modifiers at all in the off hand.
            assertTrue(polearm.m_7167_(EquipmentSlot.MAINHAND).containsKey(ForgeMod.ENTITY_REACH.get()), polearm.toString());
            assertTrue(polearm.m_7167_(EquipmentSlot.OFFHAND).isEmpty());
        }
        assertEquals(240, ModItems.HOPLITE_SPEAR.get().m_41462_());
        List<Component> tooltip = new ArrayList<>();
        ModItems.XIPHOS.get().m_7373_(new ItemStack(ModItems.XIPHOS.get()), level(), tooltip, TooltipFlag.f_256752_);
        // The xiphos tooltip must be exactly its description line followed by its trait line, with
        // nothing else.
        assertEquals(List.of(Component.m_237115_("item.armamentos_antiguedad.xiphos.description").getString(),
                Component.m_237115_("item.armamentos_antiguedad.xiphos.trait").getString()), tooltip.stream().map(Component::getString).toList());
        tooltip.clear();
        ModItems.VIKING_BYRNIE.get().m_7373_(new ItemStack(ModItems.VIKING_BYRNIE.get()), level(), tooltip, TooltipFlag.f_256752_);
        // The byrnie's set-bonus line must be the last line of its tooltip.
        assertEquals(Component.m_237115_("tooltip.armamentos_antiguedad.set_bonus.viking").getString(), tooltip.get(tooltip.size() - 1).getString());
        // The Norse longbow check at m_6832_ accepts reinforced linen and refuses the vanilla
        // item.
        assertTrue(ModItems.NORSE_LONGBOW.get().m_6832_(new ItemStack(ModItems.NORSE_LONGBOW.get()), new ItemStack(ModItems.REINFORCED_LINEN.get())));
        assertFalse(ModItems.NORSE_LONGBOW.get().m_6832_(new ItemStack(ModItems.NORSE_LONGBOW.get()), new ItemStack(Items.f_42416_)));
    }
}
