// Stand-in for Minecraft's ConfirmScreen: a title, a message, and two buttons answering true or false.
package net.minecraft;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class class_410 extends class_437 {
	private final BooleanConsumer callback;
	private final class_2561 message;
	private final class_2561 yesText;
	private final class_2561 noText;

	public class_410(BooleanConsumer callback, class_2561 title, class_2561 message, class_2561 yesText, class_2561 noText) {
		super(title);
		this.callback = callback;
		this.message = message;
		this.yesText = yesText;
		this.noText = noText;
	}

	@Override
	protected void method_25426() {
		this.method_37060((context, mouseX, mouseY, deltaTicks) -> {
			context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 70, -1);
			// The message is one unwrapped line here, where Minecraft's confirm screen wraps it to
			// the screen width.
			context.method_27534(this.field_22793, this.message, this.field_22789 / 2, 90, -1);
		});
		this.method_37063(class_4185.method_46430(this.yesText, button -> this.callback.accept(true))
			.method_46434(this.field_22789 / 2 - 155, 150, 150, 20).method_46431());
		this.method_37063(class_4185.method_46430(this.noText, button -> this.method_25419())
			.method_46434(this.field_22789 / 2 + 5, 150, 150, 20).method_46431());
	}

	@Override
	public void method_25419() {
		this.callback.accept(false);
	}
}
