/*
 * Extends the shared details binding with the course layout: the constructor inflates
 * ActivityCourseDetailsBinding and hands it to the inherited bindCourseDetails, so courseBinding
 * is set before any caller reads it.
 */
package de.lorletec.ui.gyms.courses;

import android.view.LayoutInflater;

import de.lorletec.databinding.ActivityCourseDetailsBinding;
import de.lorletec.ui.gyms.BaseDetailsActivityBinding;

public class CourseDetailsActivityBinding extends BaseDetailsActivityBinding {
    public final ActivityCourseDetailsBinding courseBinding;

    public CourseDetailsActivityBinding(LayoutInflater inflater) {
        super();
        courseBinding = ActivityCourseDetailsBinding.inflate(inflater);
        bindCourseDetails(courseBinding);
    }
}
