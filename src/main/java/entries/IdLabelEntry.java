package entries;

import feedback.ResultHolder;

import app.course.CourseScheduleIndex;

/**
 * Entry of id and label
 */
public class IdLabelEntry extends ResultHolder<CourseScheduleIndex> {

    /**
     * Passes id and title to ResultHolder unchanged.
     */
    public IdLabelEntry(int id, String title) {
        super(id, title);
    }
}
