/*
 * Adds a row of section tabs above the server list of the class_500 screen it is mixed into: an
 * all-servers tab, one tab per saved section and a "+" button, with the list narrowed to the
 * servers of the selected section. Injections at the end of the host's init and method_48640 build
 * and place these widgets. HEAD/TAIL pairs on the add, edit and delete handlers record an address
 * before the host acts, then copy the change into ServerSectionsState and save. Each path that
 * changes the selection or a section's servers ends in serverSections$refreshVisibleServers, which
 * rebuilds a filtered copy of field_3040 and hands it to field_3043.
 */
package com.solraro.serversections.mixin;

import com.solraro.serversections.SectionTabIcon;
import com.solraro.serversections.ServerSectionsScreenHost;
import com.solraro.serversections.ServerSectionsState;
import com.solraro.serversections.gui.SectionNameScreen;
import com.solraro.serversections.gui.SectionOptionsScreen;
import com.solraro.serversections.gui.SectionTabWidget;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_4267;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_641;
import net.minecraft.class_642;
import net.minecraft.class_7919;
import net.minecraft.class_8132;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extends class_437 to reach inherited members such as field_22789, field_22787 and field_22793.
 * It implements ServerSectionsScreenHost through the public serverSections$refreshFromState.
 */
@Mixin(class_500.class)
public abstract class MultiplayerScreenMixin extends class_437 implements ServerSectionsScreenHost {
    /**
     * Space kept free above the list: the list top moves down by 28 and its height shrinks by 28,
     * and the empty hint sits 6 below this row.
     */
    @Unique
    private static final int serverSections$TAB_ROW_HEIGHT = 28;
    @Unique
    private static final int serverSections$TAB_HEIGHT = 20;
    @Unique
    private static final int serverSections$TAB_MIN_WIDTH = 48;
    @Unique
    private static final int serverSections$TAB_MAX_WIDTH = 110;
    /**
     * Added after every tab, including the last one, so the plus button starts 4 pixels past the
     * final tab.
     */
    @Unique
    private static final int serverSections$TAB_SPACING = 4;
    /**
     * Width of the plus button, which is always counted in the row width even when there are no
     * tabs.
     */
    @Unique
    private static final int serverSections$PLUS_WIDTH = 20;

    @Final
    @Shadow
    private class_8132 field_62178;

    @Shadow
    protected class_4267 field_3043;

    @Shadow
    private class_641 field_3040;

    @Shadow
    private class_642 field_3051;

    @Shadow
    protected abstract void method_20121();

    /**
     * Tabs in display order: index 0 is the all-servers tab, followed by one tab per section in
     * getSections order; layout matches widths to tabs by this index.
     */
    @Unique
    private final List<SectionTabWidget> serverSections$tabs = new ArrayList<>();

    /**
     * Stays null until the first rebuild; each rebuild passes the old button to method_37066 and
     * creates a new one.
     */
    @Unique
    private class_4185 serverSections$addSectionButton;

    /**
     * Address of the entry selected when the edit handler starts, kept until the edit callback so
     * the state can move membership from the old address to the new one.
     */
    @Unique
    private String serverSections$editingAddress;

    /**
     * Set at the HEAD of method_20377 only for a confirmed deletion of a server entry, then used
     * and cleared at its TAIL.
     */
    @Unique
    private String serverSections$pendingDeletedAddress;

    protected MultiplayerScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Runs after the host's own init, so field_62178 and field_3043 already exist when the tabs
     * are built and placed.
     */
    @Inject(method = "method_25426", at = @At("TAIL"))
    private void serverSections$initSectionUi(CallbackInfo ci) {
        serverSections$getState().ensureValidSelection();
        serverSections$refreshFromState();
        method_37060((context, mouseX, mouseY, deltaTicks) -> {
            if (serverSections$getState().hasSections()) {
                return;
            }

            // For example, if field_62178.method_48998() returns 33, the hint is centred at y = 33
            // + 28 + 6 = 67, just under the tab row.
            int hintY = field_62178.method_48998() + serverSections$TAB_ROW_HEIGHT + 6;
            context.method_27534(
                field_22793,
                class_2561.method_43471("serversections.empty_hint"),
                field_22789 / 2,
                hintY,
                0xFFA0A0A0
            );
        });
    }

    /**
     * Re-applies the tab-row offset every time method_48640 finishes, so the host's own placement
     * of field_3043 is replaced by the shifted one.
     */
    @Inject(method = "method_48640", at = @At("TAIL"))
    private void serverSections$refreshSectionUi(CallbackInfo ci) {
        serverSections$layoutSectionUi();
    }

    /**
     * Cancelling at HEAD stops method_19916 from running at all while no sections exist, so a new
     * server cannot be added without a section to receive it.
     */
    @Inject(method = "method_19916", at = @At("HEAD"), cancellable = true)
    private void serverSections$requireSectionForAdd(class_4185 button, CallbackInfo ci) {
        if (!serverSections$getState().hasSections()) {
            ci.cancel();
        }
    }

    @Inject(method = "method_19915", at = @At("HEAD"))
    private void serverSections$captureAddressForEdit(class_4185 button, CallbackInfo ci) {
        // A missing selection or a non-server entry clears the field, so an address left over from
        // an earlier edit is never reused.
        class_4267.class_504 selectedEntry = field_3043.method_25334();
        if (selectedEntry instanceof class_4267.class_4270 serverEntry) {
            serverSections$editingAddress = serverEntry.method_20133().field_3761;
            return;
        }

        serverSections$editingAddress = null;
    }

    @Inject(method = "method_20377", at = @At("HEAD"))
    private void serverSections$captureAddressForDelete(boolean confirmedAction, CallbackInfo ci) {
        // Reset first, so a cancelled deletion leaves nothing for the TAIL handler to remove.
        serverSections$pendingDeletedAddress = null;
        if (!confirmedAction) {
            return;
        }

        class_4267.class_504 selectedEntry = field_3043.method_25334();
        if (selectedEntry instanceof class_4267.class_4270 serverEntry) {
            serverSections$pendingDeletedAddress = serverEntry.method_20133().field_3761;
        }
    }

    @Inject(method = "method_20379", at = @At("TAIL"))
    private void serverSections$assignNewServer(boolean confirmedAction, CallbackInfo ci) {
        if (!confirmedAction || field_3051 == null) {
            return;
        }

        // A null id means the all-servers tab is active, and the new server is then left without a
        // section.
        String selectedSectionId = serverSections$getState().getSelectedSectionId();
        if (selectedSectionId == null) {
            return;
        }

        serverSections$getState().assignServer(selectedSectionId, field_3051.field_3761);
        ServerSectionsState.save();
        serverSections$refreshVisibleServers();
    }

    @Inject(method = "method_20378", at = @At("TAIL"))
    private void serverSections$syncEditedServer(boolean confirmedAction, CallbackInfo ci) {
        if (!confirmedAction || field_3051 == null || serverSections$editingAddress == null) {
            serverSections$editingAddress = null;
            return;
        }

        // Moves membership from the address captured at HEAD to field_3051's address, so an edited
        // address stays in its section. Every exit path clears the captured address.
        serverSections$getState().updateServerAddress(serverSections$editingAddress, field_3051.field_3761);
        serverSections$editingAddress = null;
        ServerSectionsState.save();
        serverSections$refreshVisibleServers();
    }

    @Inject(method = "method_20377", at = @At("TAIL"))
    private void serverSections$removeDeletedServer(boolean confirmedAction, CallbackInfo ci) {
        if (confirmedAction && serverSections$pendingDeletedAddress != null) {
            serverSections$getState().removeServer(serverSections$pendingDeletedAddress);
            ServerSectionsState.save();
            serverSections$refreshVisibleServers();
        }

        serverSections$pendingDeletedAddress = null;
    }

    @Unique
    private ServerSectionsState.StateData serverSections$getState() {
        // No reference is cached; each use calls ServerSectionsState.get() again.
        return ServerSectionsState.get();
    }

    @Unique
    private void serverSections$refreshVisibleServers() {
        if (field_3043 == null || field_3040 == null) {
            return;
        }

        field_3040.method_2981();
        class_641 filteredList = new class_641(field_22787);
        String selectedSectionId = serverSections$getState().getSelectedSectionId();
        Set<String> seenAddresses = new HashSet<>();
        // Example: entries A, a second A and B, with the selected section holding only B, give a
        // filtered list holding just B.
        for (int index = 0; index < field_3040.method_2984(); index++) {
            class_642 serverInfo = field_3040.method_2982(index);
            String normalizedAddress = ServerSectionsState.normalizeAddress(serverInfo.field_3761);
            // Show each address only once
            if (!seenAddresses.add(normalizedAddress)) {
                continue;
            }

            // A null selection lets every non-duplicate entry through.
            if (selectedSectionId == null || serverSections$getState().containsServer(selectedSectionId, serverInfo.field_3761)) {
                filteredList.method_2988(serverInfo, false);
            }
        }

        field_3043.method_20122(null);
        field_3043.method_20125(filteredList);
        method_20121();
    }

    /**
     * Hands each old tab and the plus button to method_37066 before creating new ones through
     * method_37063. All new widgets start at 0,0 with the minimum width;
     * serverSections$layoutSectionUi sets their real sizes and positions.
     */
    @Unique
    private void serverSections$rebuildTabWidgets() {
        for (SectionTabWidget tab : serverSections$tabs) {
            method_37066(tab);
        }

        serverSections$tabs.clear();
        if (serverSections$addSectionButton != null) {
            method_37066(serverSections$addSectionButton);
        }

        // This tab has an empty options action and counts as selected whenever the selected id is
        // null.
        serverSections$tabs.add(method_37063(new SectionTabWidget(
            0,
            0,
            serverSections$TAB_MIN_WIDTH,
            serverSections$TAB_HEIGHT,
            class_2561.method_43471("serversections.all_servers"),
            SectionTabIcon.NONE,
            () -> serverSections$selectSection(null),
            () -> { },
            () -> serverSections$getState().getSelectedSectionId() == null,
            class_7919.method_47407(class_2561.method_43471("serversections.all_servers_tooltip"))
        )));

        class_7919 tabTooltip = class_7919.method_47407(class_2561.method_43471("serversections.tab_tooltip"));
        for (ServerSectionsState.Section section : serverSections$getState().getSections()) {
            // Captured by the three callbacks below, so each tab selects, opens options for and
            // highlights only its own section.
            String sectionId = section.getId();
            SectionTabWidget tab = new SectionTabWidget(
                0,
                0,
                serverSections$TAB_MIN_WIDTH,
                serverSections$TAB_HEIGHT,
                class_2561.method_30163(section.getName()),
                section.getIcon(),
                () -> serverSections$selectSection(sectionId),
                () -> serverSections$openSectionOptions(sectionId),
                () -> sectionId.equals(serverSections$getState().getSelectedSectionId()),
                tabTooltip
            );
            serverSections$tabs.add(method_37063(tab));
        }

        serverSections$addSectionButton = method_37063(class_4185.method_46430(
                class_2561.method_43470("+"),
                button -> serverSections$openCreateSectionScreen()
            )
            .method_46436(class_7919.method_47407(class_2561.method_43471("serversections.plus_tooltip")))
            .method_46434(0, 0, serverSections$PLUS_WIDTH, serverSections$TAB_HEIGHT)
            .method_46431());
    }

    @Unique
    private void serverSections$layoutSectionUi() {
        if (field_3043 == null) {
            return;
        }

        int listTop = field_62178.method_48998() + serverSections$TAB_ROW_HEIGHT;
        // The height never drops below 40. For example, if method_57727 returns 50, the list is
        // max(40, 22) = 40 tall.
        int listHeight = Math.max(40, field_62178.method_57727() - serverSections$TAB_ROW_HEIGHT);
        field_3043.method_73369(field_22789, listHeight, 0, listTop);

        // The width is at least 220 and at most the screen width minus 24. For example, on a
        // 400-wide screen a 300-wide list gives 300 and a 200-wide list gives 220.
        int availableWidth = Math.min(field_22789 - 24, Math.max(field_3043.method_25322(), 220));
        List<Integer> tabWidths = new ArrayList<>(serverSections$tabs.size());
        int totalWidth = serverSections$PLUS_WIDTH;
        for (SectionTabWidget tab : serverSections$tabs) {
            // Each tab's preferred text width is clamped to the range 48 to 110 before it is
            // summed.
            int preferredWidth = class_3532.method_15340(
                tab.getPreferredWidth(field_22793),
                serverSections$TAB_MIN_WIDTH,
                serverSections$TAB_MAX_WIDTH
            );
            tabWidths.add(preferredWidth);
            totalWidth += preferredWidth + serverSections$TAB_SPACING;
        }

        // Shrink tabs evenly when they don't fit in the available width
        if (!tabWidths.isEmpty() && totalWidth > availableWidth) {
            // Example: five tabs of 100 in 300 available width give a total of 20 + 5 × 104 = 540.
            // The shared width is then (300 − 20 − 20) / 5 = 52, which brings the total back to
            // exactly 300. With many tabs the 48 floor can still leave the row wider than
            // availableWidth.
            int sharedWidth = Math.max(
                serverSections$TAB_MIN_WIDTH,
                (availableWidth - serverSections$PLUS_WIDTH - serverSections$TAB_SPACING * serverSections$tabs.size()) / serverSections$tabs.size()
            );
            totalWidth = serverSections$PLUS_WIDTH;
            for (int index = 0; index < tabWidths.size(); index++) {
                int clampedWidth = Math.min(tabWidths.get(index), sharedWidth);
                tabWidths.set(index, clampedWidth);
                totalWidth += clampedWidth + serverSections$TAB_SPACING;
            }
        }

        // Centres the row but never starts it left of x = 12. For example, a row 300 wide on a
        // 400-wide screen starts at x = 50.
        int startX = Math.max(12, (field_22789 - totalWidth) / 2);
        int maxX = field_22789 - 12 - totalWidth;
        if (maxX > 12) {
            startX = Math.min(startX, maxX);
        }

        // A 20-tall tab placed 4 below the top of field_62178 fits inside the 28-pixel band kept
        // free above the list.
        int y = field_62178.method_48998() + 4;
        int x = startX;
        for (int index = 0; index < serverSections$tabs.size(); index++) {
            SectionTabWidget tab = serverSections$tabs.get(index);
            int width = tabWidths.get(index);
            tab.method_55444(width, serverSections$TAB_HEIGHT, x, y);
            x += width + serverSections$TAB_SPACING;
        }

        // The loop leaves x one spacing past the last tab, which is where the plus button goes.
        if (serverSections$addSectionButton != null) {
            serverSections$addSectionButton.method_55444(serverSections$PLUS_WIDTH, serverSections$TAB_HEIGHT, x, y);
        }
    }

    @Unique
    private void serverSections$selectSection(String sectionId) {
        // The choice is saved on every click before the list is refilled.
        serverSections$getState().setSelectedSectionId(sectionId);
        ServerSectionsState.save();
        if (field_3043 != null) {
            field_3043.method_44382(0.0D);
        }
        serverSections$refreshVisibleServers();
    }

    @Override
    public void serverSections$refreshFromState() {
        // Tabs are rebuilt before layout because layout only positions the widgets already held in
        // serverSections$tabs and the plus button.
        serverSections$getState().ensureValidSelection();
        serverSections$rebuildTabWidgets();
        serverSections$refreshVisibleServers();
        serverSections$layoutSectionUi();
    }

    @Unique
    private void serverSections$openCreateSectionScreen() {
        // The callback only creates and saves the section. The tabs are not rebuilt here, and this
        // screen is passed as the parent.
        field_22787.method_1507(new SectionNameScreen(
            this,
            class_2561.method_43471("serversections.create"),
            class_2561.method_43471("serversections.name"),
            "",
            SectionTabIcon.NONE,
            (name, icon) -> {
                serverSections$getState().createSection(name, icon.getId());
                ServerSectionsState.save();
            }
        ));
    }

    @Unique
    private void serverSections$openRenameSectionScreen(String sectionId) {
        ServerSectionsState.Section section = serverSections$getState().getSection(sectionId);
        // If the section no longer exists, this screen is shown again instead of an editor with
        // nothing to edit.
        if (section == null) {
            field_22787.method_1507(this);
            return;
        }

        field_22787.method_1507(new SectionNameScreen(
            this,
            class_2561.method_43471("serversections.rename"),
            class_2561.method_43471("serversections.name"),
            section.getName(),
            section.getIcon(),
            (name, icon) -> {
                serverSections$getState().renameSection(sectionId, name, icon.getId());
                ServerSectionsState.save();
            }
        ));
    }

    @Unique
    private void serverSections$openSectionOptions(String sectionId) {
        ServerSectionsState.Section section = serverSections$getState().getSection(sectionId);
        // For an unknown id nothing opens, and the current screen stays.
        if (section == null) {
            return;
        }

        field_22787.method_1507(new SectionOptionsScreen(
            this,
            class_2561.method_43470(section.getName()),
            () -> serverSections$openRenameSectionScreen(sectionId),
            () -> serverSections$deleteSection(sectionId)
        ));
    }

    @Unique
    private void serverSections$deleteSection(String sectionId) {
        // Tabs and list are refreshed before this screen is shown again, so the deleted section's
        // tab is already gone.
        serverSections$getState().deleteSection(sectionId);
        ServerSectionsState.save();
        serverSections$refreshFromState();
        field_22787.method_1507(this);
    }
}
