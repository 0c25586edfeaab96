// Stand-in for Minecraft's AddServerScreen (Add Server / Edit Server Info): the server's name and address, Done and Cancel.
package net.minecraft;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class class_422 extends class_437 {
	private final BooleanConsumer callback;
	private final class_642 server;

	public class_422(class_437 parent, class_2561 title, BooleanConsumer callback, class_642 server) {
		super(title);
		this.callback = callback;
		this.server = server;
	}

	@Override
	protected void method_25426() {
		this.method_37060((context, mouseX, mouseY, deltaTicks) -> context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 17, -1));
		class_342 name = this.method_37063(new class_342(this.field_22793, this.field_22789 / 2 - 100, 66, 200, 20, class_2561.method_43470("Server Name")));
		name.method_1852(this.server.field_3752);
		class_342 address = this.method_37063(new class_342(this.field_22793, this.field_22789 / 2 - 100, 106, 200, 20, class_2561.method_43470("Server Address")));
		address.method_1852(this.server.field_3761);
		// Done is always active here, whereas the real screen disables it while the name is empty
		// or the address is invalid.
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
			this.server.field_3752 = name.method_1882();
			this.server.field_3761 = address.method_1882();
			this.callback.accept(true);
		}).method_46434(this.field_22789 / 2 - 100, 160, 200, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_5244.field_24335, button -> this.method_25419())
			.method_46434(this.field_22789 / 2 - 100, 184, 200, 20).method_46431());
		this.method_48265(name);
	}

	@Override
	public void method_25419() {
		this.callback.accept(false);
	}
}
