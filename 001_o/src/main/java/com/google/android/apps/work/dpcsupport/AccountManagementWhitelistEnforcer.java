/*
 * Builds instruction bytes for one code body in its own buffer (write) and registers each
 * referenced member, number, string or class in the entry table owned by the parent object (read).
 * Each operand first fills a scratch key on the parent and looks it up; only on a miss is the
 * entry serialized into the parent's MediaMetadataCompat buffer, given the next number from the
 * parent's counter and stored, so repeated operands reuse one index. Branches to labels either get
 * their offset at once or leave a placeholder that is patched when the label is placed. A nested
 * receiver and a static mode-mapping helper live alongside.
 */
package com.google.android.apps.work.dpcsupport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import internal.CodeVisitor;
import internal.EnforcementOptions;
import internal.TypeDescriptor;
import internal.WhitelistPolicy;
import internal.WhitelistPolicy$2;

public final class AccountManagementWhitelistEnforcer implements CodeVisitor {
    /**
     * Set to 1 by the four-argument constructor; the no-argument constructor leaves it 0.
     */
    public int IconCompatParcelizer;
    public int MediaDescriptionCompat;
    /**
     * Next object in the parent's singly linked chain, filled in when a later instance is
     * constructed with the same parent.
     */
    public AccountManagementWhitelistEnforcer MediaMetadataCompat;
    public androidx.transition.R read;
    public int MediaBrowserCompat$MediaItem;
    public int MediaBrowserCompat$CustomActionResultReceiver;
    /**
     * Entry indexes of the class names given to the constructor, in the same order; stays null
     * when none are given.
     */
    public int[] MediaBrowserCompat$ItemReceiver;
    public int MediaBrowserCompat$SearchResultReceiver;
    public int RemoteActionCompatParcelizer;
    /**
     * Instruction byte buffer; its MediaBrowserCompat$CustomActionResultReceiver field is the
     * current length and its read field is the backing array that label placement patches.
     */
    public androidx.swiperefreshlayout.R write;

    /**
     * Starts the executor-based policy task when a package is added or changed, keeping the
     * broadcast alive until the task ends.
     */
    public static final class ContinuousEnforcer extends BroadcastReceiver {
        private final Executor IconCompatParcelizer;
        private final EnforcementOptions RemoteActionCompatParcelizer;

        public ContinuousEnforcer() {
            this(new com.google.android.material.R(), new EnforcementOptions());
        }

        private ContinuousEnforcer(Executor executor, EnforcementOptions options) {
            this.IconCompatParcelizer = executor;
            this.RemoteActionCompatParcelizer = options;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Below SDK 21 the broadcast is ignored.
            if (Build.VERSION.SDK_INT >= 21) {
                String action = intent.getAction();
                boolean isPackageChange = "android.intent.action.PACKAGE_ADDED".equals(action) || "android.intent.action.PACKAGE_CHANGED".equals(action);
                // Only the two package actions with a package-scheme data URI start work; any
                // other intent returns at once.
                if (isPackageChange && "package".equals(intent.getScheme())) {
                    // goAsync keeps the broadcast open after onReceive returns; done() on the task
                    // closes it whether the task finishes normally, throws or is cancelled.
                    final BroadcastReceiver.PendingResult pendingResult = goAsync();
                    WhitelistPolicy policy = new WhitelistPolicy(context);
                    FutureTask<Void> futureTask = new FutureTask<Void>(new WhitelistPolicy$2(policy, this.RemoteActionCompatParcelizer), null) {
                        @Override
                        protected final void done() {
                            pendingResult.finish();
                        }
                    };
                    this.IconCompatParcelizer.execute(futureTask);
                }
            }
        }
    }

    /**
     * Maps a small code to a blend mode and returns the given mode for any code not listed; for
     * example 14 gives MULTIPLY, while 7 returns mode unchanged.
     */
    public static PorterDuff.Mode MediaBrowserCompat$CustomActionResultReceiver(int code, PorterDuff.Mode mode) {
        if (code == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (code == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (code == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (code) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }

    /**
     * Appends this object to the parent's chain: the first instance becomes the head
     * (parent.write), and each later one is linked from the current tail
     * (parent.MediaBrowserCompat$MediaItem) before becoming the new tail.
     */
    public AccountManagementWhitelistEnforcer(androidx.transition.R parent, String name, String descriptor, String[] classNames) {
        this.write = new androidx.swiperefreshlayout.R();
        if (parent.write == null) {
            parent.write = this;
        } else {
            parent.MediaBrowserCompat$MediaItem.MediaMetadataCompat = this;
        }
        parent.MediaBrowserCompat$MediaItem = this;
        this.read = parent;
        this.IconCompatParcelizer = 1;
        this.MediaBrowserCompat$MediaItem = parent.write(name);
        this.MediaBrowserCompat$CustomActionResultReceiver = parent.write(descriptor);
        // A null or empty array leaves the count at 0 and the index array null.
        if (classNames != null && classNames.length > 0) {
            this.RemoteActionCompatParcelizer = classNames.length;
            this.MediaBrowserCompat$ItemReceiver = new int[this.RemoteActionCompatParcelizer];
            for (int i = 0; i < this.RemoteActionCompatParcelizer; i++) {
                this.MediaBrowserCompat$ItemReceiver[i] = parent.IconCompatParcelizer(classNames[i]).MediaBrowserCompat$CustomActionResultReceiver;
            }
        }
    }

    public AccountManagementWhitelistEnforcer() {
    }

    @Override
    public final void read(int opcode, String owner, String name, String descriptor) {
        this.read.MediaBrowserCompat$SearchResultReceiver.IconCompatParcelizer(9, owner, name, descriptor);
        androidx.vectordrawable.animated.R entry = this.read.MediaBrowserCompat$CustomActionResultReceiver(this.read.MediaBrowserCompat$SearchResultReceiver);
        if (entry == null) {
            int ownerIndex = this.read.IconCompatParcelizer(owner).MediaBrowserCompat$CustomActionResultReceiver;
            int memberIndex = this.read.RemoteActionCompatParcelizer(name, descriptor).MediaBrowserCompat$CustomActionResultReceiver;
            this.read.MediaMetadataCompat.RemoteActionCompatParcelizer(9, ownerIndex).write(memberIndex);
            // Post-increment: the new entry takes the current counter value, and the counter moves
            // on to the next entry.
            int entryIndex = this.read.IconCompatParcelizer++;
            entry = new androidx.vectordrawable.animated.R(entryIndex, this.read.MediaBrowserCompat$SearchResultReceiver);
            this.read.write(entry);
        }
        this.write.RemoteActionCompatParcelizer(opcode, entry.MediaBrowserCompat$CustomActionResultReceiver);
    }

    @Override
    public final void write(int index) {
        // Emits instruction 132 with the given index and a constant 1.
        this.write.RemoteActionCompatParcelizer(132).write(index, 1);
    }

    @Override
    public final void IconCompatParcelizer(int opcode) {
        this.write.RemoteActionCompatParcelizer(opcode);
    }

    @Override
    public final void IconCompatParcelizer(int opcode, int operand) {
        this.write.write(opcode, operand);
    }

    @Override
    public final void IconCompatParcelizer(int opcode, androidx.viewpager.R label) {
        if ((label.IconCompatParcelizer & 2) != 0) {
            int offset = label.write - this.write.MediaBrowserCompat$CustomActionResultReceiver;
            if (offset < -32768) {
                throw new UnsupportedOperationException();
            }
        }
        this.write.RemoteActionCompatParcelizer(opcode);
        // Position of the opcode byte just written; offsets are measured from here, not from the
        // offset bytes that follow.
        int opcodePosition = this.write.MediaBrowserCompat$CustomActionResultReceiver - 1;
        if ((label.IconCompatParcelizer & 2) != 0) {
            this.write.write(label.write - opcodePosition);
            return;
        }
        // Target not resolved yet: record where the offset goes so it can be patched later.
        int offsetPosition = this.write.MediaBrowserCompat$CustomActionResultReceiver;
        if (label.RemoteActionCompatParcelizer == null) {
            label.RemoteActionCompatParcelizer = new int[6];
        }
        // References are stored as pairs of ints, so the array grows by 6 slots (three references)
        // at a time: the fourth unresolved branch grows 6 slots to 12.
        if (label.MediaBrowserCompat$CustomActionResultReceiver >= label.RemoteActionCompatParcelizer.length) {
            int[] previous = label.RemoteActionCompatParcelizer;
            int[] grown = new int[(previous.length + 6)];
            System.arraycopy(previous, 0, grown, 0, previous.length);
            label.RemoteActionCompatParcelizer = grown;
        }
        int[] references = label.RemoteActionCompatParcelizer;
        int count = label.MediaBrowserCompat$CustomActionResultReceiver;
        label.MediaBrowserCompat$CustomActionResultReceiver = count + 1;
        references[count] = opcodePosition;
        references = label.RemoteActionCompatParcelizer;
        count = label.MediaBrowserCompat$CustomActionResultReceiver;
        label.MediaBrowserCompat$CustomActionResultReceiver = count + 1;
        references[count] = offsetPosition;
        // Placeholder that write(label) overwrites once the target is placed.
        this.write.write(-1);
    }

    @Override
    public final void write(androidx.viewpager.R label) {
        int position = this.write.MediaBrowserCompat$CustomActionResultReceiver;
        byte[] bytes = this.write.read;
        label.IconCompatParcelizer |= 2;
        label.write = position;
        // Patch every recorded forward reference with the now known offset.
        for (int i = 0; i < label.MediaBrowserCompat$CustomActionResultReceiver; i += 2) {
            int source = label.RemoteActionCompatParcelizer[i];
            int reference = label.RemoteActionCompatParcelizer[i + 1];
            int offset = position - source;
            bytes[reference] = (byte) (offset >>> 8);
            bytes[reference + 1] = (byte) offset;
        }
    }

    @Override
    public final void IconCompatParcelizer(Object value) {
        androidx.vectordrawable.animated.R entry;
        int entryIndex;
        if (value instanceof Integer) {
            int intValue = ((Integer) value).intValue();
            this.read.RemoteActionCompatParcelizer.MediaBrowserCompat$SearchResultReceiver = 3;
            this.read.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer = intValue;
            this.read.RemoteActionCompatParcelizer.write = (intValue + 3) & Integer.MAX_VALUE;
            entry = this.read.MediaBrowserCompat$CustomActionResultReceiver(this.read.RemoteActionCompatParcelizer);
            if (entry == null) {
                this.read.MediaMetadataCompat.RemoteActionCompatParcelizer(3).IconCompatParcelizer(intValue);
                entryIndex = this.read.IconCompatParcelizer;
                this.read.IconCompatParcelizer = entryIndex + 1;
                entry = new androidx.vectordrawable.animated.R(entryIndex, this.read.RemoteActionCompatParcelizer);
                this.read.write(entry);
            }
        } else if (value instanceof String) {
            String text = (String) value;
            this.read.MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer(8, text, null, null);
            entry = this.read.MediaBrowserCompat$CustomActionResultReceiver(this.read.MediaBrowserCompat$CustomActionResultReceiver);
            if (entry == null) {
                this.read.MediaMetadataCompat.RemoteActionCompatParcelizer(8, this.read.write(text));
                entryIndex = this.read.IconCompatParcelizer;
                this.read.IconCompatParcelizer = entryIndex + 1;
                entry = new androidx.vectordrawable.animated.R(entryIndex, this.read.MediaBrowserCompat$CustomActionResultReceiver);
                this.read.write(entry);
            }
        } else if (value instanceof TypeDescriptor) {
            TypeDescriptor descriptor = (TypeDescriptor) value;
            String className;
            if (descriptor.kind == 10) {
                className = new String(descriptor.buffer, descriptor.offset, descriptor.length);
            } else {
                className = new String(descriptor.buffer, descriptor.offset, descriptor.length);
            }
            entry = this.read.IconCompatParcelizer(className);
        } else {
            StringBuilder stringBuilder = new StringBuilder("value ");
            stringBuilder.append(value);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        int index = entry.MediaBrowserCompat$CustomActionResultReceiver;
        // Entries tagged 5 or 6 use opcode 20 at any index. Other entries use opcode 19 when the
        // index is 256 or more (for example 300), and the shorter opcode-18 form when it is below
        // 256.
        if (entry.MediaBrowserCompat$SearchResultReceiver == 5 || entry.MediaBrowserCompat$SearchResultReceiver == 6) {
            this.write.RemoteActionCompatParcelizer(20, index);
        } else if (index >= 256) {
            this.write.RemoteActionCompatParcelizer(19, index);
        } else {
            this.write.write(18, index);
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(int first, int second) {
        this.MediaDescriptionCompat = first;
        this.MediaBrowserCompat$SearchResultReceiver = second;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(int opcode, String owner, String name, String descriptor) {
        boolean isInterfaceCall = opcode == 185;
        this.read.MediaBrowserCompat$SearchResultReceiver.IconCompatParcelizer(isInterfaceCall ? 11 : 10, owner, name, descriptor);
        androidx.vectordrawable.animated.R entry = this.read.MediaBrowserCompat$CustomActionResultReceiver(this.read.MediaBrowserCompat$SearchResultReceiver);
        if (entry == null) {
            int ownerIndex = this.read.IconCompatParcelizer(owner).MediaBrowserCompat$CustomActionResultReceiver;
            int memberIndex = this.read.RemoteActionCompatParcelizer(name, descriptor).MediaBrowserCompat$CustomActionResultReceiver;
            this.read.MediaMetadataCompat.RemoteActionCompatParcelizer(isInterfaceCall ? 11 : 10, ownerIndex).write(memberIndex);
            int entryIndex = this.read.IconCompatParcelizer;
            this.read.IconCompatParcelizer = entryIndex + 1;
            entry = new androidx.vectordrawable.animated.R(entryIndex, this.read.MediaBrowserCompat$SearchResultReceiver);
            this.read.write(entry);
        }
        int sizes = entry.RemoteActionCompatParcelizer;
        if (isInterfaceCall) {
            // Computed once from the descriptor and cached on the entry.
            if (sizes == 0) {
                sizes = TypeDescriptor.argumentSizes(descriptor);
                entry.RemoteActionCompatParcelizer = sizes;
            }
            // This opcode carries two more values after the entry index: sizes shifted right by 2,
            // then 0.
            this.write.RemoteActionCompatParcelizer(185, entry.MediaBrowserCompat$CustomActionResultReceiver).write(sizes >> 2, 0);
            return;
        }
        this.write.RemoteActionCompatParcelizer(opcode, entry.MediaBrowserCompat$CustomActionResultReceiver);
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(int opcode, String type) {
        this.write.RemoteActionCompatParcelizer(opcode, this.read.IconCompatParcelizer(type).MediaBrowserCompat$CustomActionResultReceiver);
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(int opcode, int index) {
        if (index >= 4 || opcode == 169) {
            if (index >= 256) {
                this.write.RemoteActionCompatParcelizer(196).RemoteActionCompatParcelizer(opcode, index);
            } else {
                this.write.write(opcode, index);
            }
        } else if (opcode < 54) {
            // Example: opcode 21 with slot 2 gives ((0) << 2) + 26 + 2 = 28, and opcode 25 with
            // slot 0 gives 42.
            this.write.RemoteActionCompatParcelizer(((opcode - 21) << 2) + 26 + index);
        } else {
            // Example: opcode 54 with slot 1 gives 0 + 59 + 1 = 60.
            this.write.RemoteActionCompatParcelizer((((opcode - 54) << 2) + 59) + index);
        }
    }
}
