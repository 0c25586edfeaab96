/*
 * Button used as a section tab: a normal press runs one action, and a right click plays the click
 * sound and runs another. The selection supplier is passed to the base button. Drawing places an
 * optional item icon at the left and centres the label in the remaining space, cutting it with
 * "..." when it is too long. getPreferredWidth returns the width that shows the label uncut.
 */
package com.solraro.serversections.gui;

import com.solraro.serversections.SectionTabIcon;

import java.util.function.Supplier;

import net.minecraft.class_11907;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7919;
import net.minecraft.class_9848;

public final class SectionTabWidget extends class_4185 {
	private static final int HORIZONTAL_PADDING = 6;
	private static final int ICON_SIZE = 16;
	private static final int ICON_SPACING = 4;

	private final Runnable leftClickAction;
	private final Runnable rightClickAction;
	private final Supplier<Boolean> selectedSupplier;
	private final SectionTabIcon icon;

	public SectionTabWidget(
		int x,
		int y,
		int width,
		int height,
		class_2561 message,
		SectionTabIcon icon,
		Runnable leftClickAction,
		Runnable rightClickAction,
		Supplier<Boolean> selectedSupplier,
		class_7919 tooltip
	) {
		// The base press callback is empty because the overridden press method runs
		// leftClickAction instead.
		super(x, y, width, height, message, button -> {
		}, field_40754);
		this.leftClickAction = leftClickAction;
		this.rightClickAction = rightClickAction;
		this.selectedSupplier = selectedSupplier;
		// A null icon becomes NONE, so drawing and width calculation need no null checks.
		this.icon = icon == null ? SectionTabIcon.NONE : icon;
		this.method_76613(this.selectedSupplier);
		this.method_47400(tooltip);
	}

	@Override
	public void method_25306(class_11907 input) {
		this.leftClickAction.run();
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubleClick) {
		// Both state flags must be set and the point must lie inside the tab; otherwise it returns
		// false and the click is left for other widgets.
		if (this.field_22763 && this.field_22764 && this.method_25405(click.comp_4798(), click.comp_4799())) {
			// Right mouse button triggers the secondary action
			if (click.method_74245() == 1) {
				// The right-click path returns before the base handler, so it plays the sound
				// itself here.
				this.method_62888(class_310.method_1551().method_1483());
				this.rightClickAction.run();
				return true;
			}

			// Any other mouse button goes to the base handler.
			return super.method_25402(click, doubleClick);
		}

		return false;
	}

	@Override
	protected void method_75752(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		this.method_75794(context);

		class_310 client = class_310.method_1551();
		// Full alpha while active and 0.6 otherwise, so inactive tabs look dimmed.
		int color = class_9848.method_61317(this.field_22763 ? 1.0F : 0.6F);
		int contentLeft = this.method_46426() + HORIZONTAL_PADDING;
		int contentRight = this.method_46426() + this.method_25368() - HORIZONTAL_PADDING;

		if (this.icon.hasItem()) {
			context.method_51445(this.icon.createStack(), contentLeft, this.method_46427() + (this.method_25364() - ICON_SIZE) / 2);
			// With an item, the text area shrinks by 20 px (16 icon + 4 gap), the same amount
			// getPreferredWidth adds.
			contentLeft += ICON_SIZE + ICON_SPACING;
		}

		String label = this.method_25369().getString();
		// Clamped at zero so a very narrow tab gives an empty area rather than a negative one; the
		// label is then cut only when more than the ellipsis fits.
		int availableWidth = Math.max(0, contentRight - contentLeft);
		int ellipsisWidth = client.field_1772.method_1727("...");
		if (client.field_1772.method_1727(label) > availableWidth && availableWidth > ellipsisWidth) {
			label = client.field_1772.method_27523(label, availableWidth - ellipsisWidth) + "...";
		}

		int textWidth = client.field_1772.method_1727(label);
		// Centred in the text area: for example, a 60-px area with 40-px text starts 10 px in.
		int textX = contentLeft + Math.max(0, (availableWidth - textWidth) / 2);
		int textY = this.method_46427() + (this.method_25364() - 8) / 2;
		context.method_25303(client.field_1772, label, textX, textY, color);
	}

	public int getPreferredWidth(class_327 textRenderer) {
		// Label width plus 6 px padding on each side, plus 20 px with an icon. A 50-px label with
		// an icon needs 50 + 12 + 20 = 82 px, which leaves exactly 50 px of text area when drawn,
		// so no ellipsis is added.
		int width = textRenderer.method_27525(this.method_25369()) + HORIZONTAL_PADDING * 2;
		if (this.icon.hasItem()) {
			width += ICON_SIZE + ICON_SPACING;
		}

		return width;
	}
}
