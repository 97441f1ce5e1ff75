package cn.telvobex.feparks.function.register.sort;

import cn.telvobex.feparks.model.vo.ParkVO;

import java.util.Comparator;

/**
 * Order of the park list beside its letter side bar: the "#" group first, then groups A to Z, and
 * within a group by park name.
 */
public class ParkNameComparator implements Comparator<ParkVO> {

    @Override
    public int compare(ParkVO a, ParkVO b) {
        String ga = a.getGroup() == null ? "" : a.getGroup();
        String gb = b.getGroup() == null ? "" : b.getGroup();
        if (!ga.equals(gb)) {
            if ("#".equals(ga)) return -1;
            if ("#".equals(gb)) return 1;
            return ga.compareTo(gb);
        }
        String na = a.getParksname() == null ? "" : a.getParksname();
        String nb = b.getParksname() == null ? "" : b.getParksname();
        return na.compareTo(nb);
    }
}
