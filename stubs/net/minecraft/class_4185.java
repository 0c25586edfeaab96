// Stand-in for Minecraft's ButtonWidget: a button with its label centred, "*" at its left edge while selected and "-" while inactive.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
	protected static final class_7841 field_40754 = new class_7841() {
	};

	private final class_4241 onPress;
	private Supplier<Boolean> focusOverride = () -> false;

	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(message, onPress);
	}

	@Override
	public void method_25306(class_11907 input) {
		this.onPress.onPress(this);
	}

	public void method_76613(Supplier<Boolean> focusOverride) {
		this.focusOverride = focusOverride;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		if (this.field_22764) {
			this.method_75752(context, mouseX, mouseY, deltaTicks);
		}
	}

	protected void method_75752(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		this.method_75794(context);
		int color = class_9848.method_61317(this.field_22763 ? 1.0F : 0.6F);
		// The full label is drawn centred even when wider than the button; Minecraft scrolls a
		// label too long for it.
		context.method_27534(class_310.method_1551().field_1772, this.method_25369(), this.method_46426() + this.method_25368() / 2, this.labelY(), color);
	}

	protected void method_75794(class_332 context) {
		// Selection and inactivity show as a text mark here; Minecraft shows them with different
		// button sprites.
		String mark = this.focusOverride.get() ? "*" : this.field_22763 ? "" : "-";
		context.method_25303(class_310.method_1551().field_1772, mark, this.method_46426(), this.labelY(), -1);
	}

	private int labelY() {
		return this.method_46427() + (this.method_25364() - 8) / 2;
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public interface class_7841 {
	}

	public static class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		private class_7840(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public class_7840 method_46436(class_7919 tooltip) {
			return this;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(this.x, this.y, this.width, this.height, this.message, this.onPress, field_40754);
		}
	}
}
