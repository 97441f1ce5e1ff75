package cn.telvobex.support.viewtracker;

import com.tmall.wireless.viewtracker.api.IDataCommit;

/**
 * The app's commit hook handed to the view tracker at the splash screen; the tracker it is handed
 * to asks it for nothing.
 */
public class FEDataCommitImpl implements IDataCommit {
}
