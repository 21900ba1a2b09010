/*
 * A villager whose faction is supplied by subclasses through a translation key, a tool per work
 * role and an armor item per slot. On the first server-side update without a loadout, it picks a
 * work role, sets profession, name, tool and random armor, and from then on keeps profession and
 * tool matched to that role. Settlement workers look for the nearest work depot during the first
 * half of each 24000-unit day and work in a loop that fills the offhand with cargo and carries it
 * to the depot. In the evening and at night they socialize with same-faction neighbours or walk
 * home, while a periodic check drops navigation that has stopped making progress. Role, work
 * state, depot, home and recruiter are kept in the entity's NBT under named keys.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.block.IronWorkVeinBlock;
import com.daltabex.armamentosantiguedad.block.entity.WorkDepotBlockEntity;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Subclasses provide factionTranslationKey, toolFor and armorFor; everything else about roles,
 * work and village life is shared here.
 */
public abstract class CivilizationVillagerEntity extends Villager implements RecruitableEntity {

   /**
    * Once true, m_8119_ no longer rolls a role and instead keeps re-applying the profession and
    * tool of the stored role.
    */
   private boolean culturalLoadoutCreated;
    /**
     * Sets the role directly and marks the loadout as created, so the random roll in
     * configureCulturalLoadout never runs; unlike that roll it gives no armor and leaves drop
     * chances unchanged.
     */
    public void setWorkRole(WorkRole role) {
        workRoleIndex = role.ordinal();
        culturalLoadoutCreated = true;
        m_34375_(m_7141_().m_35565_(role.profession).m_35561_(1));
        m_6593_(Component.m_237110_("entity.armamentos_antiguedad.cultural_villager.named", Component.m_237115_("job.armamentos_antiguedad." + role.key), Component.m_237115_(factionTranslationKey())));
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(toolFor(role)));
    }
   /**
    * Gates performWorkTick; it is cleared when the depot block entity is gone or no longer accepts
    * this role.
    */
   private boolean workEnabled;
    /**
     * -1 means unset; getWorkRole turns any out-of-range value, including -1, into FARMER.
     */
    private int workRoleIndex = -1;
    /**
     * Counts work calls near the depot; reset by a new depot, a fully delivered cargo, or an empty
     * cargo roll at 300.
     */
    private int workProgress;
    /**
     * Read only from NBT here; it enables the depot search, village life and navigation
     * monitoring.
     */
    private boolean settlementWorker;
    /**
     * Role ordinal that configureCulturalLoadout uses instead of a random pick; -1 when the saved
     * tag lacks it.
     */
    private int settlementWorkRole = -1;
    @Nullable
    private BlockPos workDepotPos;
    @Nullable
    private BlockPos settlementHomePos;
    @Nullable
    private BlockPos cachedWorkTarget;
    private int cachedWorkTargetTicks;
    @Nullable
    private BlockPos lastNavigationPos;
    private int stalledNavigationChecks;

    @Nullable
    private UUID recruiterUuid;
    /**
     * If the navigation is a GroundPathNavigation, two of its options are switched on before any
     * movement is requested.
     */
    protected CivilizationVillagerEntity(EntityType<? extends Villager> type, Level level, VillagerType villagerType) {
        super(type, level, villagerType);
        this.m_21530_();
        this.m_21553_(false);
        var navigation = m_21573_();
        if (navigation instanceof GroundPathNavigation groundNavigation) {
            groundNavigation.m_26477_(true);
            groundNavigation.m_148214_(true);
        }
    }

    protected abstract String factionTranslationKey();

    protected abstract Item toolFor(WorkRole role);

    protected abstract Item armorFor(EquipmentSlot slot);

    public WorkRole getWorkRole() {
        return this.workRoleIndex >= 0 && this.workRoleIndex < WorkRole.values().length ? WorkRole.values()[this.workRoleIndex] : WorkRole.FARMER;
    }

    /**
     * Takes the text after the last '.', so "a.b.c" gives "c"; a key without a dot is returned
     * whole because lastIndexOf yields -1. socialize compares these to find same-faction
     * neighbours.
     */
    public String getFactionKey() {
        String key = this.factionTranslationKey();
        // last segment after '.'
        return key.substring(key.lastIndexOf('.') + 1);
    }

    public boolean isWorkEnabled() {
        return this.workEnabled;
    }

    public boolean isSettlementWorker() {
        return this.settlementWorker;
    }

    /**
     * Disabling also calls m_26573_ on the navigation so the current path is dropped at once.
     */
    public void setWorkEnabled(boolean enabled) {
        this.workEnabled = enabled;
        if (!enabled) {
            this.m_21573_().m_26573_();
        }
    }

    /**
     * The stored position is an immutable copy, and progress restarts so a new depot begins a
     * fresh 300-call cycle.
     */
    public void assignWorkDepot(@Nullable BlockPos depotPos) {
        this.workDepotPos = depotPos == null ? null : depotPos.m_7949_();
        this.workProgress = 0;
    }

    /**
     * A valid settlementWorkRole fixes the role; otherwise it is drawn uniformly from all roles.
     * Armor is rolled per slot with 22%, 12%, 8% and 16% odds, and afterwards every slot's drop
     * chance is set to 0.
     */
    private void configureCulturalLoadout() {
        WorkRole role;
        if (this.settlementWorkRole >= 0 && this.settlementWorkRole < WorkRole.values().length) {
            role = WorkRole.values()[this.settlementWorkRole];
        } else {
            WorkRole[] roles = WorkRole.values();
            role = roles[this.f_19796_.m_188503_(roles.length)];
        }
        this.workRoleIndex = role.ordinal();
        this.culturalLoadoutCreated = true;
        this.m_34375_(this.m_7141_().m_35565_(role.profession).m_35561_(1));
        this.m_6593_(Component.m_237110_("entity.armamentos_antiguedad.cultural_villager.named", Component.m_237115_("job.armamentos_antiguedad." + role.key), Component.m_237115_(this.factionTranslationKey())));
        this.m_20340_(true);
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(this.toolFor(role)));
        this.equipArmorChance(EquipmentSlot.HEAD, 0.22F);
        this.equipArmorChance(EquipmentSlot.CHEST, 0.12F);
        this.equipArmorChance(EquipmentSlot.LEGS, 0.08F);
        this.equipArmorChance(EquipmentSlot.FEET, 0.16F);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.m_21409_(slot, 0.0F);
        }

    }

    /**
     * The slot receives armorFor(slot) only when the random float is below chance; otherwise the
     * slot is left as it was.
     */
    private void equipArmorChance(EquipmentSlot slot, float chance) {
        if (this.f_19796_.m_188501_() < chance) {
            this.m_8061_(slot, new ItemStack(this.armorFor(slot)));
        }

    }

    /**
     * Puts back the role's tool when m_150930_ reports the main-hand stack is not that item,
     * keeping its drop chance at 0.
     */
    private void restoreProfessionTool() {
        Item expectedTool = this.toolFor(this.getWorkRole());
        ItemStack heldTool = this.m_21205_();
        if (!heldTool.m_150930_(expectedTool)) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(expectedTool));
            this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        }

    }

    /**
     * After the inherited update, and only when m_5776_ on the level is false, this runs the
     * loadout, depot search, work, village life and navigation steps in that order.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            if (!this.culturalLoadoutCreated) {
                this.configureCulturalLoadout();
            } else if (this.m_7141_().m_35571_() != this.getWorkRole().profession) {
                this.m_34375_(this.m_7141_().m_35565_(this.getWorkRole().profession));
            }

            if (this.culturalLoadoutCreated) {
                this.restoreProfessionTool();
            }

            // A settlement worker without a saved home adopts its current block position as home.
            if (this.settlementWorker && this.settlementHomePos == null) {
                this.settlementHomePos = this.m_20183_().m_7949_();
            }

            // daytime 0 to 11999 counts as working hours; from 12000 work pauses and village life
            // decides the rest.
            long daytime = this.m_9236_().m_46468_() % 24000L;
            boolean workingHours = daytime < 12000L;
            // Adding m_19879_ to the counter spreads the depot search over different updates per
            // entity; it runs every 40 counter values and only while no depot is assigned.
            if (this.settlementWorker && workingHours && (this.f_19797_ + this.m_19879_()) % 40 == 0 && this.workDepotPos == null) {
                BlockPos depot = WorkDepotBlockEntity.findNearest((ServerLevel) this.m_9236_(), this.m_20183_(), this.getWorkRole());
                if (depot != null) {
                    // Miners make sure a vein exists near the chosen depot before being assigned,
                    // so findAssignedWorkTarget and minedVeinCargo can find one.
                    if (this.getWorkRole() == WorkRole.MINER) {
                        IronWorkVeinBlock.ensureNearMine((ServerLevel) this.m_9236_(), depot);
                    }
                    this.assignWorkDepot(depot);
                    this.setWorkEnabled(true);
                }
            }
            if (this.culturalLoadoutCreated && this.workEnabled && workingHours) {
                this.performWorkTick();
            }

            if (this.settlementWorker) {
                this.performVillageLifeTick((ServerLevel) this.m_9236_(), daytime);
            }

            if (this.settlementWorker && (this.f_19797_ + this.m_19879_()) % 40 == 0) {
                this.monitorNavigation();
            }
        }

    }

    /**
     * 9000 to 12499 is the social window, checked every 120 counter values; 12500 to 999 of the
     * next cycle sends the villager home every 100. Between 1000 and 8999 nothing happens here,
     * and 12000 to 12499 is social time after work has stopped.
     */
    private void performVillageLifeTick(ServerLevel level, long daytime) {
        int staggeredTick = this.f_19797_ + this.m_19879_();
        if (daytime >= 9000L && daytime < 12500L && staggeredTick % 120 == 0) {
            this.socialize(level);
        } else if ((daytime >= 12500L || daytime < 1000L) && staggeredTick % 100 == 0) {
            this.returnToSettlementHome();
        }

    }

    /**
     * Looks in the bounding box grown by 8, 3, 8 for other living villagers of the same faction
     * key; with none it wanders near home, otherwise it picks one at random.
     */
    private void socialize(ServerLevel level) {
        List<CivilizationVillagerEntity> neighbours = level.m_6443_(CivilizationVillagerEntity.class, this.m_20191_().m_82377_(8.0, 3.0, 8.0), (villager) -> {
            return villager != this && villager.m_6084_() && villager.getFactionKey().equals(this.getFactionKey());
        });
        if (neighbours.isEmpty()) {
            this.wanderNearHome(0.45);
        } else {
            CivilizationVillagerEntity neighbour = neighbours.get(this.f_19796_.m_188503_(neighbours.size()));
            this.m_21563_().m_24960_(neighbour, 30.0F, 30.0F);
            double distanceSqr = this.m_20280_(neighbour);
            // A squared distance of 8 is about 2.8 blocks; closer than that it stops and shows one
            // particle 1.8 above its feet.
            if (distanceSqr > 8.0) {
                TerrainAwareNavigation.moveTo(this, neighbour.m_20183_(), 0.48);
            } else {
                this.m_21573_().m_26573_();
                level.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 1.8, this.m_20189_(), 1, 0.15, 0.1, 0.15, 0.0);
            }

        }
    }

    /**
     * Squared distances 16 and 4 mean 4 and 2 blocks; between them the current path is left alone,
     * which avoids restarting and stopping on alternate checks.
     */
    private void returnToSettlementHome() {
        if (this.settlementHomePos != null) {
            double distanceSqr = this.m_20238_(Vec3.m_82512_(this.settlementHomePos));
            if (distanceSqr > 16.0) {
                TerrainAwareNavigation.moveTo(this, this.settlementHomePos, 0.58);
            } else if (distanceSqr < 4.0) {
                this.m_21573_().m_26573_();
            }

        }
    }

    /**
     * Does nothing without a home or when DefaultRandomPos.m_148412_ returns null for the given 6,
     * 3 and home-centre arguments.
     */
    private void wanderNearHome(double speed) {
        if (this.settlementHomePos != null) {
            Vec3 destination = DefaultRandomPos.m_148412_(this, 6, 3, Vec3.m_82512_(this.settlementHomePos), 1.5707963267948966);
            if (destination != null) {
                TerrainAwareNavigation.moveTo(this, BlockPos.m_274446_(destination), speed);
            }
        }
    }

    /**
     * Order per call: check depot, builders hold position, deliver carried cargo, walk back if
     * beyond 14 blocks, then advance progress, move to a work spot and finally produce cargo at
     * 300.
     */
    private void performWorkTick() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            if (this.workDepotPos == null) {
                return;
            }

            if (serverLevel.m_7702_(this.workDepotPos) instanceof WorkDepotBlockEntity depot) {
                if (!depot.accepts(this.getWorkRole())) {
                    this.workEnabled = false;
                    this.workDepotPos = null;
                    this.m_21573_().m_26573_();
                } else {
                    double distanceSqr = this.m_20238_(Vec3.m_82512_(this.workDepotPos));
                    // Builders only keep within 3 blocks (squared 9) of the depot; they never
                    // produce cargo.
                    if (this.getWorkRole() == WorkRole.BUILDER) {
                        if (distanceSqr > 9.0) {
                            TerrainAwareNavigation.moveTo(this, this.workDepotPos, 0.8);
                        }

                        return;
                    }

                    // carried cargo in the offhand is delivered to the depot first
                    ItemStack cargo = this.m_21206_();
                    // Delivery happens within 2.5 blocks (squared 6.25); until then each call
                    // re-issues the walk to the depot.
                    if (!cargo.m_41619_()) {
                        if (distanceSqr > 6.25) {
                            TerrainAwareNavigation.moveTo(this, this.workDepotPos, 0.75);
                        } else {
                            // The copy is handed to depot.addResource and then stored back in the
                            // offhand, so whatever the depot leaves in it stays carried; only an
                            // emptied stack resets progress.
                            ItemStack remaining = cargo.m_41777_();
                            depot.addResource(remaining);
                            this.m_8061_(EquipmentSlot.OFFHAND, remaining);
                            if (remaining.m_41619_()) {
                                this.workProgress = 0;
                                this.m_21573_().m_26573_();
                            }
                        }

                        return;
                    }

                    // Squared 196 is 14 blocks; beyond that the villager heads back and does no
                    // work this call.
                    if (distanceSqr > 196.0) {
                        TerrainAwareNavigation.moveTo(this, this.workDepotPos, 0.75);
                        return;
                    }

                    this.workProgress++;
                    if (this.cachedWorkTargetTicks > 0) {
                        this.cachedWorkTargetTicks--;
                    }

                    // Settlement workers aim at a stable station every 60 calls; other workers
                    // pick a random point within 10 and 4 every 80 calls.
                    if (this.settlementWorker && this.workProgress % 60 == 0) {
                        // The cache lasts 240 work calls, which at one check every 60 calls is
                        // four checks before a new search.
                        if (this.cachedWorkTarget == null || this.cachedWorkTargetTicks <= 0) {
                            this.cachedWorkTarget = this.findAssignedWorkTarget(serverLevel);
                            this.cachedWorkTargetTicks = 240;
                        }

                        BlockPos target = this.cachedWorkTarget;
                        if (target != null) {
                            this.m_21563_().m_24950_(target.m_123341_() + 0.5, target.m_123342_() + 0.5, target.m_123343_() + 0.5, 30.0F, 30.0F);
                            // Within 3 blocks of the station it calls m_6674_ with the main hand
                            // instead of moving.
                            if (this.m_20238_(Vec3.m_82512_(target)) > 9.0) {
                                TerrainAwareNavigation.moveTo(this, target, 0.65);
                            } else {
                                this.m_6674_(InteractionHand.MAIN_HAND);
                            }
                        }
                    } else if (this.workProgress % 80 == 0) {
                        Vec3 workPoint = DefaultRandomPos.m_148403_(this, 10, 4);
                        if (workPoint != null) {
                            TerrainAwareNavigation.moveTo(this, BlockPos.m_274446_(workPoint), 0.65);
                        }
                    }

                    // Progress is not reset when cargo appears: the filled offhand sends the next
                    // calls into the delivery branch, and a complete delivery resets it.
                    if (this.workProgress >= 300) {
                        ItemStack cargoToDeliver = this.generatedCargo(serverLevel);
                        if (!cargoToDeliver.m_41619_()) {
                            this.m_8061_(EquipmentSlot.OFFHAND, cargoToDeliver);
                            TerrainAwareNavigation.moveTo(this, this.workDepotPos, 0.8);
                        } else {
                            this.workProgress = 0;
                        }
                    }

                }
            } else {
                // Reached when the depot position no longer holds a WorkDepotBlockEntity; work is
                // switched off until a new depot is found.
                this.workEnabled = false;
                this.workDepotPos = null;
                this.m_21573_().m_26573_();
            }
        }
    }

    @Nullable
    private BlockPos findAssignedWorkTarget(ServerLevel level) {
        if (this.getWorkRole() != WorkRole.BUILDER && this.workDepotPos != null) {
            if (this.getWorkRole() == WorkRole.MINER) {
                BlockPos vein = IronWorkVeinBlock.findNearest(level, this.workDepotPos);
                if (vein != null) {
                    return this.findMineralWorkStation(level, vein);
                }
            }
            // stable per-villager station offset around the depot
            int[][] stations = new int[][]{{-7, -4}, {-7, 3}, {-3, -7}, {-3, 7}, {3, -7}, {3, 7}, {7, -3}, {7, 4}};
            int index = Math.floorMod(this.m_20148_().hashCode() + this.getWorkRole().ordinal() * 3, stations.length);
            BlockPos projected = this.workDepotPos.m_7918_(stations[index][0], 0, stations[index][1]);
            return TerrainAwareNavigation.findWalkableSurface(level, projected);
        } else {
            return null;
        }
    }

    /**
     * Chooses one of eight spots two blocks from the vein by UUID hash alone, so a villager keeps
     * the same spot each time; the surface search adjusts its height.
     */
    private BlockPos findMineralWorkStation(ServerLevel level, BlockPos vein) {
        int[][] stations = new int[][]{{-2, 0}, {2, 0}, {0, -2}, {0, 2}, {-2, -2}, {2, 2}, {-2, 2}, {2, -2}};
        int index = Math.floorMod(this.m_20148_().hashCode(), stations.length);
        BlockPos projected = vein.m_7918_(stations[index][0], 0, stations[index][1]);
        return TerrainAwareNavigation.findWalkableSurface(level, projected);
    }

    /**
     * Runs every 40 counter values. When m_26572_ on the navigation is true and the position moved
     * at most 1.0 by m_123331_ on two checks in a row, the path is dropped and the cached target
     * cleared so a new one is searched.
     */
    private void monitorNavigation() {
        if (!this.m_21573_().m_26572_()) {
            this.stalledNavigationChecks = 0;
            this.lastNavigationPos = this.m_20183_().m_7949_();
        } else {
            BlockPos current = this.m_20183_();
            if (this.lastNavigationPos != null && this.lastNavigationPos.m_123331_(current) <= 1.0) {
                ++this.stalledNavigationChecks;
                if (this.stalledNavigationChecks >= 2) {
                    this.m_21573_().m_26573_();
                    this.cachedWorkTarget = null;
                    this.cachedWorkTargetTicks = 0;
                    this.stalledNavigationChecks = 0;
                }
            } else {
                this.stalledNavigationChecks = 0;
            }

            this.lastNavigationPos = current.m_7949_();
        }
    }

    /**
     * Farmers get 2 plus a random value bounded by 3, lumberjacks 2 plus one bounded by 2,
     * excavators either 2 of one item or 3 of another on a coin flip, builders nothing.
     */
    private ItemStack generatedCargo(ServerLevel level) {
        ItemStack stack;
        switch (this.getWorkRole()) {
            case FARMER:
                stack = new ItemStack(Items.f_42405_, 2 + this.f_19796_.m_188503_(3));
                break;
            case MINER:
                stack = this.minedVeinCargo(level);
                break;
            case LUMBERJACK:
                stack = new ItemStack(Items.f_41837_, 2 + this.f_19796_.m_188503_(2));
                break;
            case EXCAVATOR:
                stack = this.f_19796_.m_188499_() ? new ItemStack(Items.f_42461_, 2) : new ItemStack(Items.f_42329_, 3);
                break;
            case BUILDER:
                stack = ItemStack.f_41583_;
                break;
            default:
                // Unreachable while the switch covers all five WorkRole constants.
                throw new IncompatibleClassChangeError();
        }

        return stack;
    }

    /**
     * With a vein near the depot, a roll of 0 to 13 gives one of the first item, 14 to 35 one or
     * two of the second, and 36 to 99 two or more of the third; without a vein the empty stack
     * makes performWorkTick restart progress.
     */
    private ItemStack minedVeinCargo(ServerLevel level) {
        if (this.workDepotPos != null && IronWorkVeinBlock.findNearest(level, this.workDepotPos) != null) {
            int roll = this.f_19796_.m_188503_(100);
            if (roll < 14) {
                return new ItemStack(Items.f_151050_);
            } else if (roll < 36) {
                return new ItemStack(Items.f_42484_, 1 + this.f_19796_.m_188503_(2));
            } else {
                return new ItemStack(Items.f_42594_, 2 + this.f_19796_.m_188503_(3));
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * Positions are stored as packed longs, and depot, home and recruiter are omitted when null so
     * loading can tell they are absent.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("CulturalLoadoutCreated", this.culturalLoadoutCreated);
        tag.m_128405_("CulturalWorkRole", this.workRoleIndex);
        tag.m_128379_("WorkEnabled", this.workEnabled);
        tag.m_128405_("WorkProgress", this.workProgress);
        tag.m_128379_("SettlementWorker", this.settlementWorker);
        tag.m_128405_("SettlementWorkRole", this.settlementWorkRole);
        if (this.workDepotPos != null) {
            tag.m_128356_("WorkDepot", this.workDepotPos.m_121878_());
        }

        if (this.settlementHomePos != null) {
            tag.m_128356_("SettlementHome", this.settlementHomePos.m_121878_());
        }

        if (this.recruiterUuid != null) {
            tag.m_128362_("Recruiter", this.recruiterUuid);
        }

    }

    /**
     * SettlementWorkRole falls back to -1 when absent; the optional positions and recruiter fall
     * back to null.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.culturalLoadoutCreated = tag.m_128471_("CulturalLoadoutCreated");
        this.workRoleIndex = tag.m_128451_("CulturalWorkRole");
        this.workEnabled = tag.m_128471_("WorkEnabled");
        this.workProgress = tag.m_128451_("WorkProgress");
        this.settlementWorker = tag.m_128471_("SettlementWorker");
        this.settlementWorkRole = tag.m_128441_("SettlementWorkRole") ? tag.m_128451_("SettlementWorkRole") : -1;
        this.workDepotPos = tag.m_128441_("WorkDepot") ? BlockPos.m_122022_(tag.m_128454_("WorkDepot")) : null;
        this.settlementHomePos = tag.m_128441_("SettlementHome") ? BlockPos.m_122022_(tag.m_128454_("SettlementHome")) : null;
        this.recruiterUuid = tag.m_128403_("Recruiter") ? tag.m_128342_("Recruiter") : null;
    }

    public void setRecruiterUuid(@Nullable UUID recruiterUuid) {
        this.recruiterUuid = recruiterUuid;
    }

    @Nullable
    public UUID getRecruiterUuid() {
        return this.recruiterUuid;
    }

    /**
     * Ordinals are saved as CulturalWorkRole and SettlementWorkRole, so reordering constants
     * changes the roles of loaded villagers; EXCAVATOR and BUILDER share one profession.
     */
    public static enum WorkRole {
        FARMER("farmer", VillagerProfession.f_35590_),
        MINER("miner", VillagerProfession.f_35598_),
        LUMBERJACK("lumberjack", VillagerProfession.f_35599_),
        EXCAVATOR("excavator", VillagerProfession.f_35595_),
        BUILDER("builder", VillagerProfession.f_35595_);

        public final String key;
        final VillagerProfession profession;

        private WorkRole(String key, VillagerProfession profession) {
            this.key = key;
            this.profession = profession;
        }
    }
}
