/*
 * Turns a flat list of tags into a three-level tree of category, sub-category and tag under a
 * synthetic root, and shows one level of it at a time. buildTree groups tags by category and
 * sub_category, links each node to its parent and sorts the levels by display text. The group
 * index chooses whether the list starts at all categories or inside one group. Clicking a row with
 * children replaces the list with those children, while clicking a leaf makes it the only selected
 * row. navigateUp climbs back through the parent links, and updateTags rebuilds the tree when the
 * caller passes a different list.
 */
package de.lorletec.ui.tags;

import app.util.StringUtils;
import app.util.EqualityUtils;
import app.util.EmptyUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.core.db.model.CustomTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class TagsGroupsAdapter extends RecyclerAdapterController.BaseListAdapter<CustomTag, TagsGroupsAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<CustomTag> {

        TextView nameView;

        @Keep
        public ViewHolder(android.view.View parent) {
            super(parent);
            nameView = (TextView) parent.findViewById(R.id.title);
            // textColors is null when the two-argument constructor was used, so the layout's own
            // colour stays.
            if (textColors != null) {
                nameView.setTextColor(textColors);
            }
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    int index = getAdapterPosition();
                    CustomTag tag = getItemAt(index);
                    // When getItemAt finds no tag at the position, the click is dropped.
                    if (tag == null) {
                        return;
                    }

                    // The listener hears about every click before the list changes, so it receives
                    // the clicked node even when the view is about to drill into its children.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(tag, index, view, null);
                    }

                    if (!EmptyUtils.isEmptyCollection(tag.childs)) {
                        // Shows the child list itself rather than a copy, so clearing the flags
                        // below also clears them in the tree.
                        items = tag.childs;
                        for (CustomTag item : items) {
                            item.selected = false;
                        }
                        notifyDataSetChanged();
                    } else {
                        // Leaf click: select this row and clear every other selected row,
                        // redrawing only the rows whose flag changed. Clicking a leaf that is
                        // already selected keeps it selected.
                        if (!tag.selected) {
                            tag.selected = true;
                            notifyItemChanged(index);
                        }
                        for (int i = 0; i < items.size(); i++) {
                            if (i == index) {
                                continue;
                            }
                            CustomTag item = items.get(i);
                            if (item.selected) {
                                item.selected = false;
                                notifyItemChanged(i);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void bindValue(CustomTag tag) {
            nameView.setSelected(tag.selected);
            nameView.setTypeface(tag.selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            nameView.setText(tag.tag);
        }
    }

    private ColorStateList textColors;
    /**
     * Flat list as the caller gave it; buildTree links these tags into the tree, and findTagByName
     * searches this list directly.
     */
    private List<CustomTag> tags;
    /**
     * Synthetic root, rebuilt by every buildTree call. Its children are category nodes in map
     * order and are not sorted. With a group index it holds only the categories built before the
     * match.
     */
    public CustomTag rootTag;
    /**
     * -1 starts the list at all categories; 0, 1 and 2 start inside the sport, nutrition or
     * workout category.
     */
    private int groupIndex;

    public TagsGroupsAdapter(Context context, List<CustomTag> tags, ColorStateList textColors, int groupIndex) {
        super(R.layout.item_tags_group);
        this.textColors = textColors;
        this.tags = tags;
        this.groupIndex = groupIndex;
        items = buildTree(tags, context);
    }

    public TagsGroupsAdapter(Context context, List<CustomTag> tags) {
        super(R.layout.item_tags_group);
        this.tags = tags;
        groupIndex = -1;
        items = buildTree(tags, context);
    }

    /**
     * Returns tag only when its id equals the index's fixed id, for example index 1 with a tag
     * whose id is nutrition. Any index outside 0 to 2 gives null.
     */
    private CustomTag findGroupTag(CustomTag tag, int index) {
        switch (index) {
            case 0:
                if ("sport".equals(tag.id)) {
                    return tag;
                }
                break;
            case 1:
                if ("nutrition".equals(tag.id)) {
                    return tag;
                }
                break;
            case 2:
                if ("workout".equals(tag.id)) {
                    return tag;
                }
                break;
        }
        return null;
    }

    /**
     * Known keys map to string resources, and workout to fixed text. Any other key gets
     * underscores turned to spaces and goes through StringUtils.capitalize, so it must be
     * non-null.
     */
    private String getCategoryTitle(String key, Context context) {
        String title = null;
        if ("nutrition_forms".equals(key)) {
            title = context.getString(R.string.tags_nutrition_forms);
        } else if ("nutrition_types".equals(key)) {
            title = context.getString(R.string.tags_nutrition_types);
        } else if ("muscle_buidling".equals(key)) {
            title = context.getString(R.string.tags_muscle_building);
        } else if ("muscles".equals(key)) {
            title = context.getString(R.string.tags_muscles);
        } else if ("sport".equals(key)) {
            title = context.getString(R.string.sport);
        } else if ("workout".equals(key)) {
            title = "Workouts";
        }
        return title != null ? title : StringUtils.capitalize(key.replace("_", " "));
    }

    private List<CustomTag> buildTree(List<CustomTag> tags, Context context) {
        if (tags == null) {
            return null;
        }
        ArrayList<CustomTag> topLevels;
        List<CustomTag> topLevelNodes;
        Map<String, HashSet<String>> map = new HashMap<>();
        // First pass maps each category to its set of sub-categories; the set stays null while no
        // tag of that category has one. Example: tags (sport, null) and (nutrition,
        // nutrition_forms) give sport→null and nutrition→{nutrition_forms}.
        for (CustomTag customTag : tags) {
            HashSet<String> childSet = map.get(customTag.category);
            if (customTag.sub_category != null) {
                if (childSet == null) {
                    childSet = new HashSet<>();
                }
                childSet.add(customTag.sub_category);
            }
            // The put runs even with a null set, so a category without sub-categories still gets a
            // node.
            map.put(customTag.category, childSet);
        }
        rootTag = new CustomTag();
        if (groupIndex < 0) {
            topLevels = new ArrayList<>();
        } else {
            topLevels = null;
        }
        rootTag.childs = new ArrayList<>(map.size());
        // Categories come out of the HashMap in no fixed order; sortTree orders the returned list
        // afterwards.
        for (Map.Entry<String, HashSet<String>> entry : map.entrySet()) {
            //Categories
            CustomTag categoryTag = new CustomTag(entry.getKey(),
                    getCategoryTitle(entry.getKey(), context));
            categoryTag.parent = rootTag;
            rootTag.childs.add(categoryTag);

            // Once any tag of the category has a sub_category, the category holds sub-category
            // nodes, and tags are attached only under the node whose id equals their sub_category.
            if (entry.getValue() != null) {
                categoryTag.childs = new ArrayList<>(entry.getValue().size());
                for (String child : entry.getValue()) {
                    //Sub-Categories
                    CustomTag subCategoryTag = new CustomTag(child, getCategoryTitle(child, context));
                    subCategoryTag.parent = categoryTag;
                    categoryTag.childs.add(subCategoryTag);
                    for (CustomTag originalTag : tags) {
                        //Tags
                        if (EqualityUtils.stringsEqual(originalTag.sub_category, subCategoryTag.id)) {
                            if (subCategoryTag.childs == null) {
                                subCategoryTag.childs = new ArrayList<>();
                            }
                            originalTag.parent = subCategoryTag;
                            subCategoryTag.childs.add(originalTag);
                        }
                    }
                }
            } else {
                // Without sub-categories, every tag whose category equals this node's id becomes a
                // direct child.
                for (CustomTag originalTag : tags) {
                    if (EqualityUtils.stringsEqual(originalTag.category, categoryTag.id)) {
                        if (categoryTag.childs == null) {
                            categoryTag.childs = new ArrayList<>();
                        }
                        originalTag.parent = categoryTag;
                        categoryTag.childs.add(originalTag);
                    }
                }
            }
            if (groupIndex < 0) {
                topLevels.add(categoryTag);
            } else {
                // With a group index the method returns as soon as the chosen category is built,
                // giving its sorted children, and the remaining categories are never built. If no
                // category matches, null is returned.
                categoryTag = findGroupTag(categoryTag, groupIndex);
                if (categoryTag != null) {
                    return sortTree(categoryTag.childs);
                }
            }
        }
        if (groupIndex < 0) {
            topLevelNodes = sortTree(topLevels);
        } else {
            topLevelNodes = null;
        }
        return topLevelNodes;
    }

    /**
     * Sorts the given list and the two levels below it by tag text, and cuts the link from each
     * node's parent to that parent's own parent.
     */
    private ArrayList<CustomTag> sortTree(ArrayList<CustomTag> topLevelCategories) {
        for (CustomTag topLevel : topLevelCategories) {
            CustomTag topLevelCategoryParent = topLevel.parent;
            // Example in group mode: a sub-category's parent is the group category, whose link to
            // rootTag is cleared here. navigateUp from the sub-categories then finds no
            // grandparent and returns null, so going back stops at the group.
            if (topLevelCategoryParent != null && topLevelCategoryParent.parent != null) {
                topLevelCategoryParent.parent = null;
            }

            ArrayList<CustomTag> firstLevels = topLevel.childs;
            if (firstLevels != null) {
                Collections.sort(firstLevels, (first, second) -> compareChildTags(first, second));

                for (CustomTag firstLevel : topLevel.childs) {
                    ArrayList<CustomTag> secondLevels = firstLevel.childs;
                    if (secondLevels != null) {
                        Collections.sort(secondLevels, (first, second) -> compareGrandchildTags(first, second));
                    }
                }
            }
        }
        Collections.sort(topLevelCategories, (first, second) -> compareRootTags(first, second));
        return topLevelCategories;
    }

    /**
     * Finds a group only while the current items are category nodes, which is the case for a tree
     * built without a group index. It then shows that group's children with selection cleared, and
     * the loop stops at the first match.
     */
    public void selectGroup(int groupIndex) {
        if (EmptyUtils.isEmptyCollection(tags)) {
            return;
        }

        for (CustomTag tree : items) {
            CustomTag newTag = findGroupTag(tree, groupIndex);
            if (newTag == null) {
                continue;
            }

            items = newTag.childs;
            for (CustomTag child : items) {
                child.selected = false;
            }
            notifyDataSetChanged();
            break;
        }
    }

    public CustomTag findTagByName(String name) {
        if (EmptyUtils.isEmptyCollection(tags)) {
            return null;
        }

        // Matching is case-insensitive through toLowerCase, so name must be non-null. The first
        // tag in the flat list with equal text wins, and tags with empty text are skipped.
        name = name.toLowerCase();
        for (CustomTag tag : tags) {
            if (EmptyUtils.isEmptyString(tag.tag)) {
                continue;
            }
            if (name.equals(tag.tag.toLowerCase())) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Reads the grandparent of the first item. The items are children of some node P, so the
     * grandparent's children are P and its siblings, one level up. Returns that grandparent, or
     * null where there is none. The new list is a copy.
     */
    public CustomTag navigateUp() {
        if (EmptyUtils.isEmptyCollection(items)) {
            return null;
        }
        CustomTag tag = items.get(0);
        if (tag.parent == null || tag.parent.parent == null) {
            return null;
        }
        CustomTag parent = tag.parent.parent;
        items = new ArrayList<>(parent.childs);
        notifyDataSetChanged();
        return parent;
    }

    public boolean updateTags(List<CustomTag> tags, Context context) {
        // An equal list returns false without rebuilding. Otherwise the tree is rebuilt with the
        // same group index, which resets the view to its top level, and true tells the caller to
        // reload.
        if (EqualityUtils.objectsEqual(this.tags, tags)) {
            return false;
        }
        this.tags = tags;
        items = buildTree(tags, context);
        notifyDataSetChanged();
        return true;
    }

    /**
     * All three comparators use String.compareTo on the tag text, which compares code units, so
     * Zumba sorts before aerobic. Every compared node needs non-null tag text.
     */
    private static int compareRootTags(CustomTag lhs, CustomTag rhs) {
        return lhs.tag.compareTo(rhs.tag);
    }

    private static int compareChildTags(CustomTag lhs, CustomTag rhs) {
        return lhs.tag.compareTo(rhs.tag);
    }

    private static int compareGrandchildTags(CustomTag lhs, CustomTag rhs) {
        return lhs.tag.compareTo(rhs.tag);
    }
}
