/*
 * Maps a student exercise object type to the module type it is stored under, and lists the object
 * type keys counted as student exercises.
 */
package net.calvevan.statis.util;

import com.we.base.common.enums.ModuleTypeEnum;
import com.we.base.common.enums.ObjectTypeEnum;
import com.we.core.common.util.EnumUtil;
import com.we.core.common.util.Util;

public class WorkTypeUtil {

    /**
     * Boxed int keys of the three object types treated as student exercises.
     */
    public final static Object[] STUDENT_EXERCISE_TYPES = {ObjectTypeEnum.SMALLEXERCISES.intKey(),
            ObjectTypeEnum.ERROR_SELF_EXERCISE.intKey(),
            ObjectTypeEnum.KNOWLEDGE_SUGGEST.intKey(),
    };

    /**
     * 通过workType获取对应的学生练习试题类型
     * @param workType
     * @return
     */
    public static Integer getStudentExerciseModuleTypeByWorkType(Integer workType){
        // When Util.isEmpty reports workType empty, the method returns 0 rather than a module key.
        if(Util.isEmpty(workType)){
            return 0;
        }
        ObjectTypeEnum objectTypeEnum = EnumUtil.get(ObjectTypeEnum.class, workType);
        ModuleTypeEnum moduleTypeEnum = null;
        switch (objectTypeEnum){
            case SMALLEXERCISES:
                moduleTypeEnum = ModuleTypeEnum.SMALL_EXERCISES;
                break;
            // Any other type, such as ERROR_SELF_EXERCISE or KNOWLEDGE_SUGGEST, maps to
            // WRONG_BOOK.
            default:
                moduleTypeEnum = ModuleTypeEnum.WRONG_BOOK;
                break;
        }

        return moduleTypeEnum.intKey();
    }

}
