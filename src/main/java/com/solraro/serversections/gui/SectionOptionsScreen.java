/*
 * Small menu for one section that shows the section name under the title and offers rename, delete
 * and cancel. Rename and delete run actions supplied by the caller. Delete first opens a
 * confirmation screen: only a confirmed answer runs deleteAction, and declining comes back to this
 * screen. Cancel returns to the parent.
 */
package com.solraro.serversections.gui;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public final class SectionOptionsScreen extends class_437 {
	private final class_437 parent;
	private final class_2561 sectionName;
	/**
	 * Run directly by the rename button; this screen does not switch away afterwards, so any
	 * screen change is left to the action.
	 */
	private final Runnable renameAction;
	/**
	 * Runs only after the user confirms; as with rename, this screen does no navigation after it.
	 */
	private final Runnable deleteAction;

	public SectionOptionsScreen(class_437 parent, class_2561 sectionName, Runnable renameAction, Runnable deleteAction) {
		super(class_2561.method_43471("serversections.options"));
		this.parent = parent;
		this.sectionName = sectionName;
		this.renameAction = renameAction;
		this.deleteAction = deleteAction;
	}

	@Override
	protected void method_25426() {
		int centerX = this.field_22789 / 2;
		// Three 20-px buttons stacked 24 px apart, starting 22 px above centre; render draws the
		// title 48 px and the name 32 px above centre, so both sit above the first button.
		int startY = this.field_22790 / 2 - 22;

		this.method_37063(class_4185.method_46430(class_2561.method_43471("serversections.options.rename"), button -> this.renameAction.run())
			.method_46434(centerX - 100, startY, 200, 20)
			.method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43471("serversections.options.delete"), button -> this.openDeleteConfirmation())
			.method_46434(centerX - 100, startY + 24, 200, 20)
			.method_46431());

		this.method_37063(class_4185.method_46430(class_5244.field_24335, button -> this.method_25419())
			.method_46434(centerX - 100, startY + 48, 200, 20)
			.method_46431());
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 48, 0xFFFFFFFF);
		context.method_27534(this.field_22793, this.sectionName, this.field_22789 / 2, this.field_22790 / 2 - 32, 0xFFA0A0A0);
	}

	@Override
	public void method_25419() {
		this.field_22787.method_1507(this.parent);
	}

	private void openDeleteConfirmation() {
		class_2561 title = class_2561.method_43471("serversections.delete.title");
		// The section name is passed as an argument of the translated message so it appears inside
		// the confirmation text.
		class_2561 message = class_2561.method_43469("serversections.delete.message", this.sectionName);
		class_2561 confirmText = class_2561.method_43471("serversections.delete.confirm");
		this.field_22787.method_1507(new class_410(confirmed -> {
			if (confirmed) {
				this.deleteAction.run();
			} else {
				// Declining reopens this same instance rather than the parent, so the user returns
				// to the options menu.
				this.field_22787.method_1507(this);
			}
		}, title, message, confirmText, class_5244.field_24335));
	}
}
