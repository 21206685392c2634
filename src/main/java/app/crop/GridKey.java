/*
 * Identifies a grid cell for map or set lookups; equals and hashCode use only row, column and
 * level, so keys that differ only in size, offset or weight count as the same key.
 */
package app.crop;

public class GridKey {
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int row;
    public int column;
    public int level;
    public int weight;

    public GridKey() {
    }

    public int getColumn() {
        return column;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GridKey gridKey = (GridKey) o;

        if (row != gridKey.row) return false;
        if (this.column != gridKey.column) return false;
        return level == gridKey.level;

    }

    @Override
    public int hashCode() {
        // Example: row 1, column 2, level 3 gives (1*31+2)*31+3 = 1026.
        int result = row;
        result = 31 * result + this.column;
        result = 31 * result + level;
        return result;
    }

    public GridKey(int row, int column, int level, int weight) {
        this.row = row;
        this.column = column;
        this.level = level;
        this.weight = weight;
    }

}
