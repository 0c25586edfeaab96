// Stand-in for Minecraft's MultiplayerScreen: vanilla's server list with Add Server, Edit and Delete.
package net.minecraft;

import java.util.List;

public class class_500 extends class_437 {
	private final class_8132 field_62178 = new class_8132(this, 33, 60);
	protected class_4267 field_3043;
	private class_641 field_3040;
	private class_642 field_3051;
	private List<class_4185> footerButtons;

	public class_500(class_437 parent) {
		super(class_2561.method_43470("Multiplayer"));
	}

	@Override
	protected void method_25426() {
		this.method_37060((context, mouseX, mouseY, deltaTicks) -> context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, -1));
		this.field_3040 = new class_641(this.field_22787);
		this.field_3040.method_2981();
		this.field_3043 = this.method_37063(new class_4267(this));
		this.field_3043.method_20125(this.field_3040);
		// Only these three footer buttons exist here; Minecraft's screen also has Join Server,
		// Direct Connection, Refresh and Back.
		this.footerButtons = List.of(
			this.method_37063(class_4185.method_46430(class_2561.method_43470("Add Server"), this::method_19916).method_46431()),
			this.method_37063(class_4185.method_46430(class_2561.method_43470("Edit"), this::method_19915).method_46431()),
			this.method_37063(class_4185.method_46430(class_2561.method_43470("Delete"), button -> {
				if (this.field_3043.method_25334() instanceof class_4267.class_4270 entry) {
					this.field_22787.method_1507(new class_410(this::method_20377, class_2561.method_43470("Are you sure you want to remove this server?"),
						class_2561.method_43470("'" + entry.method_20133().field_3752 + "' will be lost forever! (A long time!)"), class_2561.method_43470("Delete"), class_5244.field_24335));
				}
			}).method_46431())
		);
		this.method_48640();
		this.method_20121();
	}

	@Override
	protected void method_48640() {
		this.field_3043.method_73369(this.field_22789, this.field_62178.method_57727(), 0, this.field_62178.method_48998());
		for (int index = 0; index < this.footerButtons.size(); index++) {
			this.footerButtons.get(index).method_55444(100, 20, this.field_22789 / 2 - 154 + index * 104, this.field_22790 - 46);
		}
	}

	private void method_19916(class_4185 button) {
		this.field_3051 = new class_642("Minecraft Server", "");
		this.field_22787.method_1507(new class_422(this, class_2561.method_43470("Add Server"), this::method_20379, this.field_3051));
	}

	private void method_19915(class_4185 button) {
		if (this.field_3043.method_25334() instanceof class_4267.class_4270 entry) {
			this.field_3051 = new class_642(entry.method_20133().field_3752, entry.method_20133().field_3761);
			this.field_22787.method_1507(new class_422(this, class_2561.method_43470("Edit Server Info"), this::method_20378, this.field_3051));
		}
	}

	private void method_20379(boolean confirmedAction) {
		if (confirmedAction) {
			this.field_3040.method_2988(this.field_3051, false);
			this.field_3040.save();
			this.field_3043.method_20122(null);
			this.field_3043.method_20125(this.field_3040);
		}

		this.field_22787.method_1507(this);
	}

	private void method_20378(boolean confirmedAction) {
		if (confirmedAction && this.field_3043.method_25334() instanceof class_4267.class_4270 entry) {
			// Only the name and address are copied back here; Minecraft also copies the server's
			// other settings, such as its resource pack policy.
			entry.method_20133().field_3752 = this.field_3051.field_3752;
			entry.method_20133().field_3761 = this.field_3051.field_3761;
			this.field_3040.save();
			this.field_3043.method_20125(this.field_3040);
		}

		this.field_22787.method_1507(this);
	}

	private void method_20377(boolean confirmedAction) {
		if (confirmedAction && this.field_3043.method_25334() instanceof class_4267.class_4270 entry) {
			this.field_3040.remove(entry.method_20133());
			this.field_3040.save();
			this.field_3043.method_20122(null);
			this.field_3043.method_20125(this.field_3040);
		}

		this.field_22787.method_1507(this);
	}

	protected void method_20121() {
		boolean selected = this.field_3043.method_25334() != null;
		this.footerButtons.get(1).field_22763 = selected;
		this.footerButtons.get(2).field_22763 = selected;
	}
}
