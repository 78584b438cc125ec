package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for compose's Composer: a plain renderer. Remembered values keep their order within
 * their group across compositions, emitted nodes and the values set on them are recorded, and
 * effects run after each composition.
 */
public final class Composer {
    /** Remembered slots and child groups in call order, and the node or restart scope it holds. */
    static final class Group {
        final int key;
        final ArrayList<Object> entries = new ArrayList<>();
        LayoutNode node;
        ScopeUpdate scope;

        Group(int key) {
            this.key = key;
        }
    }

    /** What an open group hides of its parent, restored when it ends. */
    private static final class Frame {
        final Group group;
        final int cursor;
        final boolean inserting;
        final long hash;
        final LayoutNode node;

        Frame(Group group, int cursor, boolean inserting, long hash, LayoutNode node) {
            this.group = group;
            this.cursor = cursor;
            this.inserting = inserting;
            this.hash = hash;
            this.node = node;
        }
    }

    public final LocalMap locals;
    /** The emitted nodes now in the composition, in the order they came in. */
    public final List<LayoutNode> nodes = new ArrayList<>();
    public long compositeKeyHash;
    public boolean inserting;
    /** The node that Updater.set writes to. */
    public LayoutNode node;
    /** Launched effects run here, at once (no frame clock), until they leave the composition. */
    final TaskScope effectScope = new TaskScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
            .plus(kotlinx.coroutines.Dispatchers.getUnconfined()));
    final List<Provider> sideEffects = new ArrayList<>();
    private final List<Effects> remembered = new ArrayList<>();
    private final List<Effects> forgotten = new ArrayList<>();
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final Group root = new Group(0);
    private Group group = root;
    private int cursor;

    public Composer(LocalMap locals) {
        this.locals = locals;
    }

    /** Composes from the top; slots match the last composition's by position. */
    public void compose(BinaryOperator content) {
        group = root;
        cursor = 0;
        inserting = root.entries.isEmpty();
        compositeKeyHash = 0;
        node = null;
        content.apply(this, 0);
        drop(root, cursor);
        applyChanges();
    }

    /** Calls the top-level functions again through the updaters their restart groups kept. */
    public void recompose() {
        List<ScopeUpdate> scopes = new ArrayList<>();
        for (Object entry : root.entries) {
            if (entry instanceof Group && ((Group) entry).scope != null) {
                scopes.add(((Group) entry).scope);
            }
        }
        compose((composer, changed) -> {
            for (ScopeUpdate scope : scopes) {
                scope.updater.apply(composer, 1);
            }
            return UnitValue.INSTANCE;
        });
    }

    /** Forgets everything remembered, as a disposed composition does. */
    public void dispose() {
        drop(root, 0);
        applyChanges();
    }

    // Forgotten effects go first (newest first), then new ones, then side effects, then layout.
    private void applyChanges() {
        for (Effects effect : forgotten) {
            effect.forget();
        }
        forgotten.clear();
        for (Effects effect : remembered) {
            effect.remember();
        }
        remembered.clear();
        for (Provider effect : sideEffects) {
            effect.invoke();
        }
        sideEffects.clear();
        for (LayoutNode laidOut : nodes) {
            laidOut.layout();
        }
    }

    public void startGroup(int key) {
        Object at = cursor < group.entries.size() ? group.entries.get(cursor) : null;
        Group child;
        if (at instanceof Group && ((Group) at).key == key) {
            child = (Group) at;
        } else {
            // A group of another key stays behind and is dropped if nothing takes it up.
            group.entries.add(cursor, child = new Group(key));
        }
        frames.push(new Frame(group, cursor, inserting, compositeKeyHash, node));
        inserting |= child != at;
        compositeKeyHash = Long.rotateLeft(compositeKeyHash, 3) ^ key;
        group = child;
        cursor = 0;
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public void startDefaults() {
        startGroup(-127);
    }

    public void endDefaults() {
        endBlock(false);
    }

    public void startNode() {
        startGroup(125);
    }

    public void createNode(Provider factory) {
        node = group.node = (LayoutNode) factory.invoke();
    }

    public void useNode() {
        node = group.node;
    }

    /** Ends the open group; whether it holds a node is known to the group itself. */
    public void endBlock(boolean isNode) {
        drop(group, cursor);
        Frame frame = frames.pop();
        group = frame.group;
        cursor = frame.cursor + 1;
        inserting = frame.inserting;
        compositeKeyHash = frame.hash;
        node = frame.node;
    }

    public ScopeUpdate endRestartGroup() {
        Group ended = group;
        if (ended.scope == null) {
            ended.scope = new ScopeUpdate();
        }
        endBlock(false);
        return ended.scope;
    }

    public void skipToGroupEnd() {
        cursor = group.entries.size();
    }

    /** This renderer never skips: a call always runs its body. */
    public boolean isSkipping() {
        return false;
    }

    public boolean shouldExecute(int forced, boolean changed) {
        return forced != 0 || changed || !isSkipping();
    }

    public Object rememberedValue() {
        if (cursor < group.entries.size() && !(group.entries.get(cursor) instanceof Group)) {
            return group.entries.get(cursor++);
        }
        group.entries.add(cursor++, ComposerInternals.EMPTY);
        return ComposerInternals.EMPTY;
    }

    public void updateRememberedValue(Object value) {
        forget(group.entries.set(cursor - 1, value));
        if (value instanceof Effects) {
            remembered.add((Effects) value);
        }
    }

    public boolean changed(Object value) {
        Object last = rememberedValue();
        if (last != ComposerInternals.EMPTY && Equality.equal(last, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedRef(Object value) {
        if (rememberedValue() == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public Object consume(PlayerTransition local) {
        return locals.get(local);
    }

    public LocalMap currentLocals() {
        return locals;
    }

    private void drop(Group from, int index) {
        while (from.entries.size() > index) {
            forget(from.entries.remove(from.entries.size() - 1));
        }
    }

    private void forget(Object entry) {
        if (entry instanceof Effects) {
            forgotten.add((Effects) entry);
        } else if (entry instanceof Group) {
            Group gone = (Group) entry;
            drop(gone, 0);
            nodes.remove(gone.node);
        }
    }
}
