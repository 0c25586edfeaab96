/*
 * Modal screen for entering a section name and picking a tab icon, then handing both to a callback
 * supplied by the caller. The setup method places the name field, two arrow buttons that cycle the
 * selected icon, and save and cancel buttons. The render method draws the icon preview box between
 * the arrows itself rather than as a widget. Saving trims the name, calls the callback, asks a
 * ServerSectionsScreenHost parent to refresh, then shows the parent. Cancelling only shows the
 * parent.
 */
package com.solraro.serversections.gui;

import com.solraro.serversections.SectionTabIcon;
import com.solraro.serversections.ServerSectionsScreenHost;

import java.util.function.BiConsumer;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_7919;

public final class SectionNameScreen extends class_437 {
	/**
	 * Pixel sizes shared by setup and render; render recomputes the preview box from FIELD_WIDTH
	 * and ARROW_WIDTH, so it stays aligned with the arrow buttons only while both use these
	 * constants.
	 */
	private static final int FIELD_WIDTH = 220;
	private static final int FIELD_HEIGHT = 20;
	private static final int SELECTOR_HEIGHT = 20;
	private static final int ARROW_WIDTH = 20;

	private final class_437 parent;
	private final class_2561 label;
	private final String initialValue;
	private final SectionTabIcon initialIcon;
	/**
	 * Receives the trimmed, non-empty name and the chosen icon when the user saves.
	 */
	private final BiConsumer<String, SectionTabIcon> onConfirm;

	private class_342 nameField;
	private class_4185 confirmButton;
	private class_4185 previousIconButton;
	private class_4185 nextIconButton;
	/**
	 * Reset from initialIcon, or NONE when that is null, each time setup runs, and afterwards
	 * changed only by the arrow buttons.
	 */
	private SectionTabIcon selectedIcon;

	public SectionNameScreen(
		class_437 parent,
		class_2561 title,
		class_2561 label,
		String initialValue,
		SectionTabIcon initialIcon,
		BiConsumer<String, SectionTabIcon> onConfirm
	) {
		super(title);
		this.parent = parent;
		this.label = label;
		this.initialValue = initialValue;
		this.initialIcon = initialIcon;
		this.onConfirm = onConfirm;
	}

	@Override
	protected void method_25426() {
		int centerX = this.field_22789 / 2;
		int fieldX = centerX - FIELD_WIDTH / 2;
		int fieldY = this.field_22790 / 2 - 28;
		this.selectedIcon = this.initialIcon == null ? SectionTabIcon.NONE : this.initialIcon;

		this.nameField = this.method_37063(new class_342(this.field_22793, fieldX, fieldY, FIELD_WIDTH, FIELD_HEIGHT, this.label));
		this.nameField.method_1880(32);
		this.nameField.method_1852(this.initialValue);
		this.nameField.method_47400(class_7919.method_47407(this.label));
		// The listener reads confirmButton, which is assigned below, and is attached after the
		// starting text is filled in, so the button's starting state is set directly once the
		// button exists.
		this.nameField.method_1863(value -> this.confirmButton.field_22763 = !value.trim().isEmpty());

		// The arrow row sits 30 px below the field's top; render repeats this offset when drawing
		// the preview box.
		int selectorY = fieldY + 30;
		this.previousIconButton = this.method_37063(
			class_4185.method_46430(class_2561.method_43470("<"), button -> this.selectedIcon = this.selectedIcon.previous())
				.method_46436(class_7919.method_47407(class_2561.method_43471("serversections.icon.previous")))
				.method_46434(fieldX, selectorY, ARROW_WIDTH, SELECTOR_HEIGHT)
				.method_46431()
		);

		this.nextIconButton = this.method_37063(
			class_4185.method_46430(class_2561.method_43470(">"), button -> this.selectedIcon = this.selectedIcon.next())
				.method_46436(class_7919.method_47407(class_2561.method_43471("serversections.icon.next")))
				.method_46434(fieldX + FIELD_WIDTH - ARROW_WIDTH, selectorY, ARROW_WIDTH, SELECTOR_HEIGHT)
				.method_46431()
		);

		this.confirmButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("serversections.save_button"), button -> this.submit())
			.method_46434(centerX - 102, selectorY + 32, 100, 20)
			.method_46431());
		// Mirrors the listener's rule for the starting text: an all-blank initialValue starts
		// disabled. initialValue must not be null, since trim is called on it.
		this.confirmButton.field_22763 = !this.initialValue.trim().isEmpty();

		this.method_37063(class_4185.method_46430(class_5244.field_24335, button -> this.method_25419())
			.method_46434(centerX + 2, selectorY + 32, 100, 20)
			.method_46431());

		this.method_48265(this.nameField);
		this.nameField.method_25365(true);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);

		// The icon selector sits between the two arrow buttons
		int selectorX = this.nameField.method_46426() + ARROW_WIDTH + 4;
		int selectorY = this.nameField.method_46427() + 30;
		int selectorWidth = FIELD_WIDTH - ARROW_WIDTH * 2 - 8;
		int selectorRight = selectorX + selectorWidth;
		int textBaseX = selectorX + 8;

		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 56, 0xFFFFFFFF);
		context.method_27535(this.field_22793, this.label, this.nameField.method_46426(), this.nameField.method_46427() - 12, 0xFFA0A0A0);
		context.method_27535(this.field_22793, class_2561.method_43471("serversections.icon.label"), this.nameField.method_46426(), selectorY - 12, 0xFFA0A0A0);
		context.method_25294(selectorX, selectorY, selectorRight, selectorY + SELECTOR_HEIGHT, 0xFF000000);
		context.method_25294(selectorX + 1, selectorY + 1, selectorRight - 1, selectorY + SELECTOR_HEIGHT - 1, 0xFF3F3F3F);

		// When an item is drawn, the label start moves 20 px right to clear it.
		if (this.selectedIcon.hasItem()) {
			context.method_51445(this.selectedIcon.createStack(), textBaseX, selectorY + 2);
			textBaseX += 20;
		}

		String labelText = this.selectedIcon.getLabel().getString();
		int textWidth = this.field_22793.method_1727(labelText);
		// The text area ends 8 px short of the box's right edge: 172 - 8 - 8 = 156 px without an
		// item, 136 px with one. A wider label is cut and gets "..." appended, unless not even the
		// ellipsis fits, in which case it is drawn uncut.
		int availableWidth = selectorRight - textBaseX - 8;
		if (textWidth > availableWidth && availableWidth > this.field_22793.method_1727("...")) {
			labelText = this.field_22793.method_27523(labelText, availableWidth - this.field_22793.method_1727("...")) + "...";
			textWidth = this.field_22793.method_1727(labelText);
		}

		int textY = selectorY + (SELECTOR_HEIGHT - 8) / 2;
		// Centres the label in the text area; Math.max keeps an overlong, uncut label left-aligned
		// instead of starting left of the area.
		int textX = textBaseX + Math.max(0, (availableWidth - textWidth) / 2);
		context.method_25303(this.field_22793, labelText, textX, textY, 0xFFFFFFFF);
	}

	@Override
	public boolean method_25404(class_11908 input) {
		// The field sees keys first, so any key it handles never reaches the submit shortcut
		// below.
		if (this.nameField.method_25404(input)) {
			return true;
		}

		// A key the field did not take submits only while the save button is enabled, so the
		// shortcut follows the same non-blank rule.
		if (input.method_74230() && this.confirmButton.field_22763) {
			this.submit();
			return true;
		}

		return super.method_25404(input);
	}

	@Override
	public void method_25419() {
		// Used by the cancel button: shows the parent without calling onConfirm or asking it to
		// refresh.
		this.field_22787.method_1507(this.parent);
	}

	private void submit() {
		String value = this.nameField.method_1882().trim();
		// A blank name does nothing and leaves the screen open.
		if (value.isEmpty()) {
			return;
		}

		this.onConfirm.accept(value, this.selectedIcon);
		// The refresh is requested before switching back so the parent already shows the saved
		// change; a parent that does not implement the interface is simply shown again.
		if (this.parent instanceof ServerSectionsScreenHost host) {
			host.serverSections$refreshFromState();
		}
		this.field_22787.method_1507(this.parent);
	}
}
