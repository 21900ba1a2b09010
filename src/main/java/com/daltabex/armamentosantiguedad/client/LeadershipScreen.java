/*
 * Shows a container screen over LeadershipMenu in one of three modes: the government view, a paged
 * building catalog, or a military orders panel. The catalogOpen and militaryOpen flags pick the
 * mode. m_7856_ creates every button once. updateButton then sets each button's f_93624_ and
 * f_93623_ flags and its label from those flags, catalogPage and the menu's ownership and mission
 * values; m_181908_ reruns it on each call, so the buttons follow changes in the menu. A click
 * either changes local state or sends a numeric id with the menu's f_38840_ through m_105208_: 0,
 * 1 or 2 for leadership, 10 plus the catalog index for buildings, and 30 to 34 for orders.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.menu.LeadershipMenu;
import com.daltabex.armamentosantiguedad.world.BuildingCatalog;
import com.daltabex.armamentosantiguedad.world.VillageMissionSavedData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public final class LeadershipScreen extends AbstractContainerScreen<LeadershipMenu> {

    /**
     * These are all assigned in m_7856_. Until then they are null, and updateButton returns early.
     */
    private EmpireButton leadershipButton;
    private EmpireButton catalogButton;
    private EmpireButton militaryButton;
    private EmpireButton previousPageButton;
    private EmpireButton nextPageButton;
    /**
     * Filled in BuildingCatalog.values() order. updateButton depends on this order to match each
     * button with its building by index.
     */
    private final List<EmpireButton> buildingButtons = new ArrayList<>();
    private final List<EmpireButton> militaryButtons = new ArrayList<>();
    /**
     * Both false means the government view. The military toggle always clears catalogOpen, and
     * updateButton sets each toggle's f_93624_ false while the other mode is open.
     */
    private boolean catalogOpen;
    private boolean militaryOpen;
    /**
     * Zero-based page of four catalog entries. It resets to 0 whenever the catalog is toggled, and
     * the page buttons keep it within 0 to catalogPages() - 1.
     */
    private int catalogPage;

    public LeadershipScreen(LeadershipMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 264;
        this.f_97727_ = 210;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        leadershipButton = m_142416_(new EmpireButton(
                f_97735_ + 28,
                f_97736_ + 112,
                f_97726_ - 56,
                25,
                Component.m_237119_(),
                EmpireGui.accent(f_97732_.factionKey()),
                button -> {
            if (f_96541_ != null && f_96541_.f_91072_ != null) {
                // The id follows the current ownership. Status 1 sends 1, status 0 with
                // playerHasLeadership() true sends 2, and anything else sends 0. For example,
                // status 2 sends 0, and so does status 0 without leadership.
                int buttonId = f_97732_.ownershipStatus() == 1 ? 1
                        : f_97732_.ownershipStatus() == 0 && f_97732_.playerHasLeadership() ? 2 : 0;
                f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, buttonId);
            }
        }));
        catalogButton = m_142416_(new EmpireButton(
                f_97735_ + 28,
                f_97736_ + 145,
                f_97726_ - 56,
                23,
                Component.m_237115_("gui.armamentos_antiguedad.leadership.buildings"),
                EmpireGui.accent(f_97732_.factionKey()),
                button -> {
                    catalogOpen = !catalogOpen;
                    // Opening or closing the catalog always starts again at the first page.
                    catalogPage = 0;
                    updateButton();
                }
        ));
        militaryButton = m_142416_(new EmpireButton(
                f_97735_ + 28,
                f_97736_ + 174,
                f_97726_ - 56,
                23,
                Component.m_237115_("gui.armamentos_antiguedad.leadership.military"),
                EmpireGui.accent(f_97732_.factionKey()),
                button -> {
                    militaryOpen = !militaryOpen;
                    // Toggling the military panel in either direction also closes the catalog.
                    catalogOpen = false;
                    updateButton();
                }
        ));
        Component[] orders = {
                Component.m_237115_("gui.armamentos_antiguedad.command.follow_leader"),
                Component.m_237115_("gui.armamentos_antiguedad.command.defend_position"),
                Component.m_237115_("gui.armamentos_antiguedad.command.patrol"),
                Component.m_237115_("gui.armamentos_antiguedad.command.engage_hostiles"),
                Component.m_237115_("gui.armamentos_antiguedad.command.banner")
        };
        for (int index = 0; index < orders.length; index++) {
            // Order ids are 30 to 34 in array order, so index 2 sends 32. Rows sit at y offsets
            // 48, 74, 100, 126 and 152. buttonId is a new local on each pass, so each lambda keeps
            // its own value.
            int buttonId = 30 + index;
            EmpireButton button = m_142416_(new EmpireButton(
                    f_97735_ + 22,
                    f_97736_ + 48 + index * 26,
                    f_97726_ - 44,
                    22,
                    orders[index],
                    EmpireGui.accent(f_97732_.factionKey()),
                    ignored -> sendButton(buttonId)
            ));
            // Starts with f_93624_ false; updateButton later sets it from militaryOpen.
            button.f_93624_ = false;
            militaryButtons.add(button);
        }
        int index = 0;
        for (BuildingCatalog building : BuildingCatalog.values()) {
            int x = f_97735_ + 22;
            // index % 4 reuses the same four row slots on every page. Entries 0 and 4 share y
            // offset 55, and entries 3 and 7 share 133. updateButton sets f_93624_ only for the
            // group that belongs to catalogPage.
            int y = f_97736_ + 55 + (index % 4) * 26;
            // Building ids start at 10, so the fifth entry (index 4) sends 14.
            int buttonId = 10 + index;
            EmpireButton button = m_142416_(new EmpireButton(
                    x,
                    y,
                    f_97726_ - 44,
                    22,
                    Component.m_237110_("gui.armamentos_antiguedad.leadership.catalog_entry",
                            Component.m_237115_("building.armamentos_antiguedad." + building.key),
                            building.emeralds,
                            building.materialCount),
                    EmpireGui.accent(f_97732_.factionKey()),
                    ignored -> sendButton(buttonId)
            ));
            button.f_93624_ = false;
            buildingButtons.add(button);
            index++;
        }
        previousPageButton = m_142416_(new EmpireButton(
                f_97735_ + 22,
                f_97736_ + 161,
                104,
                17,
                Component.m_237115_("gui.armamentos_antiguedad.leadership.previous"),
                EmpireGui.accent(f_97732_.factionKey()),
                ignored -> {
                    // Clamped at 0, so on the first page the page stays 0.
                    catalogPage = Math.max(0, catalogPage - 1);
                    updateButton();
                }
        ));
        nextPageButton = m_142416_(new EmpireButton(
                f_97735_ + 138,
                f_97736_ + 161,
                104,
                17,
                Component.m_237115_("gui.armamentos_antiguedad.leadership.next"),
                EmpireGui.accent(f_97732_.factionKey()),
                ignored -> {
                    // Clamped to the last page. With 9 entries catalogPages() is 3, so pressing on
                    // page 2 leaves it at 2.
                    catalogPage = Math.min(catalogPages() - 1, catalogPage + 1);
                    updateButton();
                }
        ));
        // Runs once here so the new buttons get their real labels and flags straight away, instead
        // of keeping the values they were built with.
        updateButton();
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        updateButton();
    }

    private void updateButton() {
        // Guards against calls made before m_7856_ has created the buttons, while every button
        // field is still null.
        if (leadershipButton == null) {
            return;
        }
        int status = f_97732_.ownershipStatus();
        // Set true only in the government view.
        leadershipButton.f_93624_ = !catalogOpen && !militaryOpen;
        // Status 1 offers renounce with f_93623_ true. Status 2 shows the owned label with
        // f_93623_ false. Any other status picks transfer or claim from playerHasLeadership(), but
        // f_93623_ is true only when the status is 0. An unknown status such as 3 therefore shows
        // claim with f_93623_ false.
        if (status == 1) {
            leadershipButton.m_93666_(Component.m_237115_("gui.armamentos_antiguedad.leadership.renounce"));
            leadershipButton.f_93623_ = true;
        } else if (status == 2) {
            leadershipButton.m_93666_(Component.m_237115_("gui.armamentos_antiguedad.leadership.owned"));
            leadershipButton.f_93623_ = false;
        } else if (f_97732_.playerHasLeadership()) {
            leadershipButton.m_93666_(Component.m_237115_("gui.armamentos_antiguedad.leadership.transfer"));
            leadershipButton.f_93623_ = status == 0;
        } else {
            leadershipButton.m_93666_(Component.m_237115_("gui.armamentos_antiguedad.leadership.claim"));
            leadershipButton.f_93623_ = status == 0;
        }
        // The catalog, military, page, building and order buttons all need status 1. Without it
        // their f_93623_ stays false, although their f_93624_ still follows the open mode.
        boolean canBuild = f_97732_.ownershipStatus() == 1;
        catalogButton.f_93624_ = !militaryOpen;
        catalogButton.f_93623_ = canBuild;
        catalogButton.m_93666_(Component.m_237115_(catalogOpen
                ? "gui.armamentos_antiguedad.leadership.government"
                : "gui.armamentos_antiguedad.leadership.buildings"));
        // While its mode is open, the toggle moves down to offset 183, below the card area. It
        // goes back to its usual row when closed. The military toggle below does the same from
        // 174.
        catalogButton.m_253211_(f_97736_ + (catalogOpen ? 183 : 145));
        militaryButton.f_93624_ = !catalogOpen;
        militaryButton.f_93623_ = canBuild;
        militaryButton.m_93666_(Component.m_237115_(militaryOpen
                ? "gui.armamentos_antiguedad.leadership.government"
                : "gui.armamentos_antiguedad.leadership.military"));
        militaryButton.m_253211_(f_97736_ + (militaryOpen ? 183 : 174));
        for (int index = 0; index < buildingButtons.size(); index++) {
            EmpireButton button = buildingButtons.get(index);
            // Integer division gives the page. Index 5 falls on page 1 (5 / 4), so it is shown
            // only while catalogPage is 1.
            button.f_93624_ = catalogOpen && index / 4 == catalogPage;
            // Uses the same index that m_7856_ used when it built the list from values() in order.
            BuildingCatalog building = BuildingCatalog.values()[index];
            boolean unlocked = isBuildingUnlocked(building);
            button.f_93623_ = canBuild && unlocked;
            // Locked entries use a different translation key but get the same four arguments,
            // including the name of the current mission.
            button.m_93666_(Component.m_237110_(unlocked
                            ? "gui.armamentos_antiguedad.leadership.catalog_entry"
                            : "gui.armamentos_antiguedad.leadership.catalog_entry_locked",
                    Component.m_237115_("building.armamentos_antiguedad." + building.key),
                    building.emeralds,
                    building.materialCount,
                    Component.m_237115_("gui.armamentos_antiguedad.mission." + missionKey())));
        }
        previousPageButton.f_93624_ = catalogOpen;
        previousPageButton.f_93623_ = canBuild && catalogPage > 0;
        nextPageButton.f_93624_ = catalogOpen;
        // True only while a later page exists. With 3 pages it is false on page 2.
        nextPageButton.f_93623_ = canBuild && catalogPage + 1 < catalogPages();
        for (EmpireButton button : militaryButtons) {
            button.f_93624_ = militaryOpen;
            button.f_93623_ = canBuild;
        }
    }

    private int catalogPages() {
        // The ceiling of size / 4, with a minimum of 1. Zero buttons give 1, four give 1, and five
        // give 2.
        return Math.max(1, (buildingButtons.size() + 3) / 4);
    }

    private boolean isBuildingUnlocked(BuildingCatalog building) {
        return f_97732_.isBuildingUnlocked(building);
    }

    private String missionKey() {
        // Clamps the menu's stage into the enum's range before indexing. A stage of -1 maps to the
        // first stage, and a value past the end maps to the last.
        int stage = Math.max(0, Math.min(f_97732_.missionStage(), VillageMissionSavedData.MissionStage.values().length - 1));
        return VillageMissionSavedData.MissionStage.values()[stage].key;
    }

    private void sendButton(int id) {
        // When f_96541_ or its f_91072_ is null the click sends nothing. Otherwise the id goes out
        // with the menu's f_38840_.
        if (f_96541_ != null && f_96541_.f_91072_ != null) {
            f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, id);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The accent comes from the menu's factionKey on every frame. This is the same value each
        // button received in m_7856_.
        int accent = EmpireGui.accent(f_97732_.factionKey());
        EmpireGui.panel(graphics, f_97735_, f_97736_, f_97726_, f_97727_, accent);
        // Catalog mode draws one tall card behind the four entry rows, and military mode draws no
        // card. The government view draws a shorter card plus four fixed rectangles, one wide bar
        // and three narrow uprights, all offset from the panel corner.
        if (catalogOpen) {
            EmpireGui.card(graphics, f_97735_ + 14, f_97736_ + 38, f_97726_ - 28, 145);
        } else if (!militaryOpen) {
            EmpireGui.card(graphics, f_97735_ + 18, f_97736_ + 42, f_97726_ - 36, 62);
            graphics.m_280509_(f_97735_ + 115, f_97736_ + 55, f_97735_ + 149, f_97736_ + 60, 0xFF5B3B1F);
            graphics.m_280509_(f_97735_ + 120, f_97736_ + 50, f_97735_ + 126, f_97736_ + 58, 0xFFFFD15C);
            graphics.m_280509_(f_97735_ + 129, f_97736_ + 46, f_97735_ + 135, f_97736_ + 58, 0xFFFFD15C);
            graphics.m_280509_(f_97735_ + 138, f_97736_ + 50, f_97735_ + 144, f_97736_ + 58, 0xFFFFD15C);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Text positions here use f_97726_ / 2 and small y values with no f_97735_ or f_97736_
        // added, unlike the drawing in m_7286_.
        Component faction = Component.m_237115_("faction.armamentos_antiguedad." + f_97732_.factionKey());
        EmpireGui.centered(graphics, f_96547_,
                Component.m_237110_("gui.armamentos_antiguedad.leadership.header", faction),
                f_97726_ / 2, 12, EmpireGui.LIGHT);
        if (catalogOpen) {
            EmpireGui.centered(graphics, f_96547_,
                    Component.m_237110_("gui.armamentos_antiguedad.mission.status",
                            Component.m_237115_("gui.armamentos_antiguedad.mission." + missionKey()),
                            f_97732_.missionProgress(),
                            f_97732_.missionGoal()),
                    f_97726_ / 2, 36, EmpireGui.MUTED);
            // The page is shown one-based, so catalogPage 0 with 3 pages reads as page 1 of 3.
            EmpireGui.centered(graphics, f_96547_,
                    Component.m_237110_("gui.armamentos_antiguedad.leadership.page", catalogPage + 1, catalogPages()),
                    f_97726_ / 2, 166, EmpireGui.MUTED);
        } else if (militaryOpen) {
            EmpireGui.centered(graphics, f_96547_,
                    Component.m_237115_("gui.armamentos_antiguedad.command.hint"),
                    f_97726_ / 2, 36, EmpireGui.MUTED);
        } else {
            // The status key ends in the raw ownershipStatus number, so status 2 gives the key
            // ending in status.2. Only status 0 with playerHasLeadership() true uses the transfer
            // key instead.
            String statusKey = f_97732_.ownershipStatus() == 0 && f_97732_.playerHasLeadership()
                    ? "gui.armamentos_antiguedad.leadership.status.transfer"
                    : "gui.armamentos_antiguedad.leadership.status." + f_97732_.ownershipStatus();
            EmpireGui.centered(graphics, f_96547_,
                    Component.m_237115_(statusKey),
                    f_97726_ / 2, 75, EmpireGui.INK);
            EmpireGui.centered(graphics, f_96547_,
                    Component.m_237115_("gui.armamentos_antiguedad.leadership.one_village_rule"),
                    f_97726_ / 2, 93, EmpireGui.MUTED);
        }
    }
}
