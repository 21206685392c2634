/*
 * Gathers the metrics of one chain of constraint widgets along a single orientation, starting from
 * a root widget. apply runs the walk once and marks the builder solved, so repeat calls do
 * nothing. The walk moves to the next widget only when that widget's anchor points back, links
 * consecutive widgets through nextChainWidgets, and adds counts, sizes, margins and weights into
 * fields that callers read afterwards.
 */
package layout.widgets;

import java.util.ArrayList;

public class ChainBuilder {
    /**
     * Incremented once for each widget walked, hidden ones included, so after the walk it equals
     * the chain's widget count.
     */
    protected int chainIndex;
    /**
     * Fixed lengths and both margins of the visible widgets, minus the outer margin of the first
     * visible widget and of the last visible widget.
     */
    int dimensionSum;
    protected ConstraintWidget endWidget;
    protected ConstraintWidget firstVisibleWidget;
    protected ConstraintWidget firstWidget;
    protected boolean hasNegative;
    protected boolean hasPositive;
    protected boolean hasRatio;
    boolean isFixed;
    protected boolean isMatchable;
    protected ConstraintWidget lastVisibleWidget;
    protected ConstraintWidget lastWidget;
    /**
     * Number of visible match-constraint widgets whose default is 0, 2 or 3.
     */
    protected int matchCount;
    protected ArrayList<ConstraintWidget> matchWidgets;
    private boolean packed;
    protected ConstraintWidget prevChainWidget;
    private int orientation;
    protected ConstraintWidget root;
    private boolean solved;
    /**
     * Sum of only the positive weights of the counted match-constraint widgets.
     */
    protected float totalWeight;
    /**
     * Sum of both margins of every visible widget, outer margins kept and lengths left out.
     */
    int totalSize;
    int visibleCount;

    public ChainBuilder(ConstraintWidget constraintWidget, int orientation, boolean packed) {
        this.totalWeight = 0.0f;
        this.root = constraintWidget;
        this.orientation = orientation;
        this.packed = packed;
    }

    /**
     * True for a widget whose visibility is other than 8 and whose dimension in this orientation
     * is MATCH_CONSTRAINT with default 0 or 3; default 2 counts toward matchCount but not here.
     */
    private static boolean isMatchConstrained(ConstraintWidget constraintWidget, int orientation) {
        if (constraintWidget.getVisibility() != 8 && constraintWidget.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            int[] iArr = constraintWidget.matchConstraintDefaults;
            if (iArr[orientation] == 0 || iArr[orientation] == 3) {
                return true;
            }
        }
        return false;
    }

    public void apply() {
        if (!this.solved) {
            computeChain();
        }
        this.solved = true;
    }

    // Walks the chain from the root, linking its widgets and summing sizes, margins and weights.
    private void computeChain() {
        // offset and offset + 1 pick this orientation's two anchors, and the walk treats offset +
        // 1 as the one that leads to the next widget.
        int offset = this.orientation * 2;
        ConstraintWidget constraintWidget = this.root;
        ConstraintWidget constraintWidget2 = constraintWidget;
        boolean z = true;
        this.isFixed = true;
        boolean z2 = false;
        while (!z2) {
            this.chainIndex++;
            // Both links are cleared before relinking, so links from an earlier pass do not
            // survive on widgets that are still in the chain.
            constraintWidget.nextChainWidgets[this.orientation] = null;
            constraintWidget.previousChainWidgets[this.orientation] = null;
            ConstraintWidget constraintWidget3 = null;
            if (constraintWidget.getVisibility() != 8) {
                this.visibleCount++;
                if (constraintWidget.getDimensionBehaviour(this.orientation) != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Only lengths of non-match-constraint widgets go into dimensionSum;
                    // match-constraint widgets add only their margins.
                    this.dimensionSum = constraintWidget.getLength(this.orientation) + this.dimensionSum;
                }
                this.dimensionSum += constraintWidget.anchors[offset].getMargin();
                this.dimensionSum += constraintWidget.anchors[offset + 1].getMargin();
                this.totalSize += constraintWidget.anchors[offset].getMargin();
                this.totalSize += constraintWidget.anchors[offset + 1].getMargin();
                if (this.firstVisibleWidget == null) {
                    this.firstVisibleWidget = constraintWidget;
                }
                this.lastWidget = constraintWidget;
                ConstraintWidget.DimensionBehaviour[] dimensionBehaviourArr = constraintWidget.dimensionBehaviours;
                int i2 = this.orientation;
                if (dimensionBehaviourArr[i2] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    int[] iArr = constraintWidget.matchConstraintDefaults;
                    // Defaults 0, 2 and 3 are counted and linked; a widget with any other default
                    // is skipped here but still reaches the isFixed checks below.
                    if (iArr[i2] == 0 || iArr[i2] == 3 || iArr[i2] == 2) {
                        this.matchCount++;
                        float f2 = constraintWidget.weights[i2];
                        // Negative weights are kept out of totalWeight but set hasNegative below,
                        // while a weight of exactly 0 sets hasPositive.
                        if (f2 > 0.0f) {
                            this.totalWeight += constraintWidget.weights[i2];
                        }
                        if (isMatchConstrained(constraintWidget, i2)) {
                            if (f2 < 0.0f) {
                                this.hasNegative = true;
                            } else {
                                this.hasPositive = true;
                            }
                            if (this.matchWidgets == null) {
                                this.matchWidgets = new ArrayList<>();
                            }
                            this.matchWidgets.add(constraintWidget);
                        }
                        if (this.firstWidget == null) {
                            this.firstWidget = constraintWidget;
                        }
                        ConstraintWidget constraintWidget4 = this.prevChainWidget;
                        if (constraintWidget4 != null) {
                            constraintWidget4.previousChainWidgets[this.orientation] = constraintWidget;
                        }
                        this.prevChainWidget = constraintWidget;
                    }
                    // isFixed turns false for any visible match-constraint widget that has a
                    // non-zero default or a non-zero margin in this orientation, or any dimension
                    // ratio.
                    if (this.orientation == 0) {
                        if (constraintWidget.matchWidthDefault != 0) {
                            this.isFixed = false;
                        } else if (!(constraintWidget.leftMargin == 0 && constraintWidget.rightMargin == 0)) {
                            this.isFixed = false;
                        }
                    } else if (constraintWidget.matchHeightDefault != 0) {
                        this.isFixed = false;
                    } else if (!(constraintWidget.topMargin == 0 && constraintWidget.bottomMargin == 0)) {
                        this.isFixed = false;
                    }
                    if (constraintWidget.dimensionRatio != 0.0f) {
                        this.isFixed = false;
                        this.hasRatio = true;
                    }
                }
            }
            // Links the previous widget forward to this one; on the first pass both are the root,
            // so no link is made.
            if (constraintWidget2 != constraintWidget) {
                constraintWidget2.nextChainWidgets[this.orientation] = constraintWidget;
            }
            ConstraintAnchor constraintAnchor = constraintWidget.anchors[offset + 1].target;
            if (constraintAnchor != null) {
                constraintWidget3 = constraintAnchor.owner;
                // The candidate is accepted only if its own anchor targets this widget back, so a
                // one-way connection ends the chain.
                if (constraintWidget3.anchors[offset].target == null || constraintWidget3.anchors[offset].target.owner != constraintWidget) {
                    constraintWidget3 = null;
                }
            }
            if (constraintWidget3 == null) {
                // At the end the walk stays on the last widget, so lastVisibleWidget takes it
                // after the loop even if that widget is hidden.
                constraintWidget3 = constraintWidget;
                z2 = true;
            }
            constraintWidget2 = constraintWidget;
            constraintWidget = constraintWidget3;
        }
        ConstraintWidget constraintWidget5 = this.firstVisibleWidget;
        if (constraintWidget5 != null) {
            // Example: two visible widgets of lengths 100 and 50, with every margin 8, give 150 +
            // 32 = 182 before this step and 166 after the two outer margins are removed; totalSize
            // stays 32.
            this.dimensionSum -= constraintWidget5.anchors[offset].getMargin();
        }
        ConstraintWidget constraintWidget6 = this.lastWidget;
        if (constraintWidget6 != null) {
            this.dimensionSum -= constraintWidget6.anchors[offset + 1].getMargin();
        }
        this.lastVisibleWidget = constraintWidget;
        // endWidget is the last widget only for a packed horizontal chain; every other case uses
        // the root.
        if (this.orientation != 0 || !this.packed) {
            this.endWidget = this.root;
        } else {
            this.endWidget = constraintWidget;
        }
        // isMatchable needs both a negative and a non-negative weight among the match-constrained
        // widgets.
        if (!this.hasPositive || !this.hasNegative) {
            z = false;
        }
        this.isMatchable = z;
    }
}
